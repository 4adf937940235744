/*
 * Maps the gift statistics type codes 0, 1 and 2 onto enum constants for Wire proto3 encoding,
 * with decoding routed through fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class `ListGiftStatsReq$GiftStatsType`(override val value: Int) : WireEnum {
  GIFT_STATS_TYPE_NONE(0),
  GIFT_STATS_TYPE_SEND(1),
  GIFT_STATS_TYPE_RECEIVE(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<`ListGiftStatsReq$GiftStatsType`> = object : EnumAdapter<`ListGiftStatsReq$GiftStatsType`>(
      `ListGiftStatsReq$GiftStatsType`::class, 
      Syntax.PROTO_3, 
      GIFT_STATS_TYPE_NONE
    ) {
      override fun fromValue(value: Int) = `ListGiftStatsReq$GiftStatsType`.fromValue(value)
    }

    /**
     * JvmStatic lets Java call fromValue directly on the enum class. Any code other than 0, 1 or 2
     * returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): `ListGiftStatsReq$GiftStatsType`? = when (value) {
      0 -> GIFT_STATS_TYPE_NONE
      1 -> GIFT_STATS_TYPE_SEND
      2 -> GIFT_STATS_TYPE_RECEIVE
      else -> null
    }
  }
}
