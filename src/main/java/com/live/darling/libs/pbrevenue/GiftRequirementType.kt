/*
 * Enumerates four requirement constants with wire numbers 0 to 3 and converts them for proto3
 * through ADAPTER. Its identity value is GIFT_REQUIREMENT_TYPE_NONE, and its decode goes through
 * fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 礼物需求类型
 */
public enum class GiftRequirementType(
  override val `value`: Int,
) : WireEnum {
  /**
   * 无
   */
  GIFT_REQUIREMENT_TYPE_NONE(0),

  /**
   * 最低版本
   */
  GIFT_REQUIREMENT_TYPE_MIN_VERSION(1),

  /**
   * 最高版本
   */
  GIFT_REQUIREMENT_TYPE_MAX_VERSION(2),

  /**
   * 房间模式
   */
  GIFT_REQUIREMENT_TYPE_ROOM_MODES(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftRequirementType> = object :
        EnumAdapter<GiftRequirementType>(
      GiftRequirementType::class, 
      Syntax.PROTO_3, 
      GIFT_REQUIREMENT_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): GiftRequirementType? =
          GiftRequirementType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftRequirementType? = when (value) {
      0 -> GIFT_REQUIREMENT_TYPE_NONE
      1 -> GIFT_REQUIREMENT_TYPE_MIN_VERSION
      2 -> GIFT_REQUIREMENT_TYPE_MAX_VERSION
      3 -> GIFT_REQUIREMENT_TYPE_ROOM_MODES
      else -> null
    }
  }
}
