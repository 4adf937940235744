/*
 * Maps each resource kind to its proto3 wire integer, numbered 0 through 13 with no gaps. ADAPTER
 * encodes an entry by its value and decodes a number through fromValue, with RESOURCE_TYPE_NONE as
 * the default.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ResourceType(
  override val value: Int
) : WireEnum {
  RESOURCE_TYPE_NONE(0),

  RESOURCE_TYPE_COIN(1),

  RESOURCE_TYPE_GIFT(2),

  RESOURCE_TYPE_HEADWEAR(3),

  RESOURCE_TYPE_VEHICLE(4),

  RESOURCE_TYPE_BUBBLE(5),

  RESOURCE_TYPE_ROOM_BG(6),

  RESOURCE_TYPE_MIC_APERTURE(7),

  RESOURCE_TYPE_HOME_ACTION(8),

  RESOURCE_TYPE_MEDAL(9),

  RESOURCE_TYPE_MINI_CARD_BG(10),

  RESOURCE_TYPE_BAY_WINDOW(11),

  RESOURCE_TYPE_ROOM_LIST_BG(12),

  RESOURCE_TYPE_NICKNAME_COLOR(13),
  ;

  companion object {
    /**
     * RESOURCE_TYPE_NONE is passed as the identity value, which is the proto3 default for fields
     * of this type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ResourceType> = object : EnumAdapter<ResourceType>(
      ResourceType::class,
      Syntax.PROTO_3,
      RESOURCE_TYPE_NONE
    ) {
      public override fun fromValue(value: Int): ResourceType? = ResourceType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ResourceType? = when (value) {
      0 -> RESOURCE_TYPE_NONE
      1 -> RESOURCE_TYPE_COIN
      2 -> RESOURCE_TYPE_GIFT
      3 -> RESOURCE_TYPE_HEADWEAR
      4 -> RESOURCE_TYPE_VEHICLE
      5 -> RESOURCE_TYPE_BUBBLE
      6 -> RESOURCE_TYPE_ROOM_BG
      7 -> RESOURCE_TYPE_MIC_APERTURE
      8 -> RESOURCE_TYPE_HOME_ACTION
      9 -> RESOURCE_TYPE_MEDAL
      10 -> RESOURCE_TYPE_MINI_CARD_BG
      11 -> RESOURCE_TYPE_BAY_WINDOW
      12 -> RESOURCE_TYPE_ROOM_LIST_BG
      13 -> RESOURCE_TYPE_NICKNAME_COLOR
      else -> null
    }
  }
}
