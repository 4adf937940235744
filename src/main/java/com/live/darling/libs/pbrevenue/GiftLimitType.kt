/*
 * Lists three gift restriction kinds with wire numbers 0, 1 and 2, and converts between number and
 * constant for proto3 through ADAPTER, whose identity value is GIFT_LIMIT_TYPE_NONE.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 礼物的限制类型
 */
public enum class GiftLimitType(
  override val `value`: Int,
) : WireEnum {
  /**
   * 无限制
   */
  GIFT_LIMIT_TYPE_NONE(0),

  /**
   * VIP等级限制
   */
  GIFT_LIMIT_TYPE_VIP(1),

  /**
   * 身份贵族等级限制
   */
  GIFT_LIMIT_TYPE_ARISTOCRACY(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftLimitType> = object : EnumAdapter<GiftLimitType>(
      GiftLimitType::class, 
      Syntax.PROTO_3, 
      GIFT_LIMIT_TYPE_NONE
    ) {
      // A null result here makes EnumAdapter's decode throw EnumConstantNotFoundException, so
      // callers reading an unknown number must catch it.
      override fun fromValue(`value`: Int): GiftLimitType? = GiftLimitType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftLimitType? = when (value) {
      0 -> GIFT_LIMIT_TYPE_NONE
      1 -> GIFT_LIMIT_TYPE_VIP
      2 -> GIFT_LIMIT_TYPE_ARISTOCRACY
      else -> null
    }
  }
}
