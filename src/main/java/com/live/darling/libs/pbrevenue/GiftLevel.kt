/*
 * Maps the three gift tiers to their proto3 wire numbers 0, 1 and 2. ADAPTER decodes by calling
 * fromValue, and GIFT_LEVEL_LOW is the identity value given to EnumAdapter.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 礼物分档。
 */
public enum class GiftLevel(
  override val `value`: Int,
) : WireEnum {
  /**
   * 低档
   */
  GIFT_LEVEL_LOW(0),

  /**
   * 中档
   */
  GIFT_LEVEL_MIDDLE(1),

  /**
   * 高档
   */
  GIFT_LEVEL_HIGH(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftLevel> = object : EnumAdapter<GiftLevel>(
      GiftLevel::class, 
      Syntax.PROTO_3, 
      GIFT_LEVEL_LOW
    ) {
      override fun fromValue(`value`: Int): GiftLevel? = GiftLevel.fromValue(value)
    }

    /**
     * Any number other than 0 to 2 gives null here, not an exception.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GiftLevel? = when (value) {
      0 -> GIFT_LEVEL_LOW
      1 -> GIFT_LEVEL_MIDDLE
      2 -> GIFT_LEVEL_HIGH
      else -> null
    }
  }
}
