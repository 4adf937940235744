/*
 * Receive strategies for a gift list, numbered 0 to 2. ADAPTER decodes wire numbers through
 * fromValue and treats GIFT_RECEIVE_STRATEGY_NONE as the identity value.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 礼物列表的接收策略。
 */
public enum class GiftReceiveStrategy(
  override val `value`: Int,
) : WireEnum {
  /**
   * 未初始化
   */
  GIFT_RECEIVE_STRATEGY_NONE(0),

  /**
   * 领取策略
   */
  GIFT_RECEIVE_STRATEGY_CLAIM(1),

  /**
   * 玩法结果策略
   */
  GIFT_RECEIVE_STRATEGY_PLAY_RESULT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftReceiveStrategy> = object :
        EnumAdapter<GiftReceiveStrategy>(
      GiftReceiveStrategy::class, 
      Syntax.PROTO_3, 
      GIFT_RECEIVE_STRATEGY_NONE
    ) {
      // Delegates to the companion lookup so both paths share one table. A null return makes the
      // adapter's decode throw EnumConstantNotFoundException.
      override fun fromValue(`value`: Int): GiftReceiveStrategy? =
          GiftReceiveStrategy.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftReceiveStrategy? = when (value) {
      0 -> GIFT_RECEIVE_STRATEGY_NONE
      1 -> GIFT_RECEIVE_STRATEGY_CLAIM
      2 -> GIFT_RECEIVE_STRATEGY_PLAY_RESULT
      else -> null
    }
  }
}
