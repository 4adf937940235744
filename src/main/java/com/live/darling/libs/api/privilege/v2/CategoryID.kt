/*
 * Maps category wire numbers to constants in two ranges: 10 to 22, and four larger numbers equal
 * to 15 or 16 times 1000, plus 0 or 10. Both the enum list and the when table in fromValue spell
 * out every number, and ADAPTER decodes through that table.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CategoryID(
  override val value: Int
) : WireEnum {
  CATEGORY_ID_NONE(0),
  CATEGORY_ID_HEADWEAR(10),
  CATEGORY_ID_VEHICLE(11),
  CATEGORY_ID_SCREEN_BUBBLE(12),
  CATEGORY_ID_MIC_APERTURE(13),
  CATEGORY_ID_HOME_ACTION(14),
  CATEGORY_ID_MEDAL(15),
  CATEGORY_ID_ROOM_BACKGROUND(16),
  CATEGORY_ID_MINI_CARD_BACKGROUND(17),
  CATEGORY_ID_ENTER_ROOM_BAY_WINDOW(18),
  CATEGORY_ID_ROOM_LIST_BACKGROUND(19),
  CATEGORY_ID_PRETTY_NUMBER(20),
  CATEGORY_ID_PRETTY_NUMBER_ROOM(21),
  CATEGORY_ID_NICKNAME_COLOR(22),
  /**
   * 15000 is 15 × 1000, the number of CATEGORY_ID_MEDAL scaled by a thousand. 16000 relates to
   * CATEGORY_ID_ROOM_BACKGROUND the same way. Nothing here computes one from the other.
   */
  CATEGORY_ID_MEDAL_NORMAL(15000),
  CATEGORY_ID_MEDAL_ACHIEVEMENT(15010),
  CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL(16000),
  CATEGORY_ID_ROOM_BACKGROUND_NOBLE(16010);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CategoryID> = object : EnumAdapter<CategoryID>(
      CategoryID::class, Syntax.PROTO_3, CATEGORY_ID_NONE
    ) {
      override fun fromValue(value: Int): CategoryID? = CategoryID.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CategoryID? = when (value) {
      0 -> CATEGORY_ID_NONE
      10 -> CATEGORY_ID_HEADWEAR
      11 -> CATEGORY_ID_VEHICLE
      12 -> CATEGORY_ID_SCREEN_BUBBLE
      13 -> CATEGORY_ID_MIC_APERTURE
      14 -> CATEGORY_ID_HOME_ACTION
      15 -> CATEGORY_ID_MEDAL
      16 -> CATEGORY_ID_ROOM_BACKGROUND
      17 -> CATEGORY_ID_MINI_CARD_BACKGROUND
      18 -> CATEGORY_ID_ENTER_ROOM_BAY_WINDOW
      19 -> CATEGORY_ID_ROOM_LIST_BACKGROUND
      20 -> CATEGORY_ID_PRETTY_NUMBER
      21 -> CATEGORY_ID_PRETTY_NUMBER_ROOM
      22 -> CATEGORY_ID_NICKNAME_COLOR
      15000 -> CATEGORY_ID_MEDAL_NORMAL
      15010 -> CATEGORY_ID_MEDAL_ACHIEVEMENT
      16000 -> CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL
      16010 -> CATEGORY_ID_ROOM_BACKGROUND_NOBLE
      else -> null
    }
  }
}
