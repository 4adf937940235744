/*
 * Gift play types for proto3. ADAPTER converts wire numbers through fromValue and uses
 * GIFT_PLAY_TYPE_NONE as its identity value.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 礼物玩法类型
 */
public enum class GiftPlayType(
  override val `value`: Int,
) : WireEnum {
  /**
   * 无
   */
  GIFT_PLAY_TYPE_NONE(0),

  /**
   * 概率玩法
   */
  GIFT_PLAY_TYPE_PROBABILITY(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftPlayType> = object : EnumAdapter<GiftPlayType>(
      GiftPlayType::class, 
      Syntax.PROTO_3, 
      GIFT_PLAY_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): GiftPlayType? = GiftPlayType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftPlayType? = when (value) {
      0 -> GIFT_PLAY_TYPE_NONE
      10 -> GIFT_PLAY_TYPE_PROBABILITY
      else -> null
    }
  }
}
