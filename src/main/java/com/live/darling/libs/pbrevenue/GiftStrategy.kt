/*
 * Maps the gift strategy codes 0, 1 and 2 onto enum constants for Wire proto3 encoding, with
 * decoding routed through the companion fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GiftStrategy(override val value: Int) : WireEnum {
  GIFT_STRATEGY_NONE(0),
  GIFT_STRATEGY_BAG_ONLY(1),
  GIFT_STRATEGY_PURCHASE_ONLY(2);

  companion object {
    /**
     * JvmField exposes ADAPTER to Java as a static field. GIFT_STRATEGY_NONE is its identity
     * value, the proto3 default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GiftStrategy> = object : EnumAdapter<GiftStrategy>(
      GiftStrategy::class, 
      Syntax.PROTO_3, 
      GIFT_STRATEGY_NONE
    ) {
      override fun fromValue(value: Int) = GiftStrategy.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GiftStrategy? = when (value) {
      0 -> GIFT_STRATEGY_NONE
      1 -> GIFT_STRATEGY_BAG_ONLY
      2 -> GIFT_STRATEGY_PURCHASE_ONLY
      else -> null
    }
  }
}
