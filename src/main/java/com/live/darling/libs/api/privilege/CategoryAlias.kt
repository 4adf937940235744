/*
 * Wire proto3 enum whose codes are not contiguous: 0, then 10 through 16, then 16000. fromValue
 * maps each code back, and ADAPTER decodes through it with CATEGORY_ALIAS_NONE as identity.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant keeps its exact wire code, so a new entry also needs a matching branch in
 * fromValue.
 */
enum class CategoryAlias constructor(override val value: Int) : WireEnum {
  CATEGORY_ALIAS_NONE(0),
  CATEGORY_ALIAS_VEHICLE(10),
  CATEGORY_ALIAS_HEADWEAR(11),
  CATEGORY_ALIAS_COUPON(12),
  CATEGORY_ALIAS_MEDAL(13),
  CATEGORY_ALIAS_TOOL(14),
  CATEGORY_ALIAS_MIC_APERTURE(15),
  CATEGORY_ALIAS_ROOM_BACKGROUND(16),
  CATEGORY_ALIAS_ROOM_BACKGROUND_OFFICIAL(16000),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CategoryAlias> = object : EnumAdapter<CategoryAlias>(
      CategoryAlias::class, 
      Syntax.PROTO_3, 
      CATEGORY_ALIAS_NONE
    ) {
      override fun fromValue(value: Int): CategoryAlias? = CategoryAlias.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CategoryAlias? = when (value) {
      0 -> CATEGORY_ALIAS_NONE
      10 -> CATEGORY_ALIAS_VEHICLE
      11 -> CATEGORY_ALIAS_HEADWEAR
      12 -> CATEGORY_ALIAS_COUPON
      13 -> CATEGORY_ALIAS_MEDAL
      14 -> CATEGORY_ALIAS_TOOL
      15 -> CATEGORY_ALIAS_MIC_APERTURE
      16 -> CATEGORY_ALIAS_ROOM_BACKGROUND
      16000 -> CATEGORY_ALIAS_ROOM_BACKGROUND_OFFICIAL
      else -> null
    }
  }
}
