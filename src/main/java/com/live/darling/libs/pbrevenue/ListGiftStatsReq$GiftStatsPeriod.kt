/*
 * Maps the gift statistics period codes 0 to 5 onto enum constants for Wire proto3 encoding, with
 * decoding routed through the companion fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kotlin code must refer to this name in backticks because the name contains a dollar sign.
 */
enum class `ListGiftStatsReq$GiftStatsPeriod`(override val value: Int) : WireEnum {
  GIFT_STATS_PERIOD_NONE(0),
  GIFT_STATS_PERIOD_ALL(1),
  GIFT_STATS_PERIOD_DIY(2),
  GIFT_STATS_PERIOD_DAILY(3),
  GIFT_STATS_PERIOD_WEEKLY(4),
  GIFT_STATS_PERIOD_MONTHLY(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<`ListGiftStatsReq$GiftStatsPeriod`> = object : EnumAdapter<`ListGiftStatsReq$GiftStatsPeriod`>(
      `ListGiftStatsReq$GiftStatsPeriod`::class, 
      Syntax.PROTO_3, 
      GIFT_STATS_PERIOD_NONE
    ) {
      override fun fromValue(value: Int) = `ListGiftStatsReq$GiftStatsPeriod`.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): `ListGiftStatsReq$GiftStatsPeriod`? = when (value) {
      0 -> GIFT_STATS_PERIOD_NONE
      1 -> GIFT_STATS_PERIOD_ALL
      2 -> GIFT_STATS_PERIOD_DIY
      3 -> GIFT_STATS_PERIOD_DAILY
      4 -> GIFT_STATS_PERIOD_WEEKLY
      5 -> GIFT_STATS_PERIOD_MONTHLY
      else -> null
    }
  }
}
