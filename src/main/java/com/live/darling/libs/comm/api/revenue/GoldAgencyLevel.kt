/*
 * Lists the gold agency levels as a Wire proto3 enum keyed by integer. ADAPTER decodes by calling
 * fromValue, which returns null for any integer other than 0, 1, 2 and 99. GOLD_AGENCY_LEVEL_NONE
 * is the adapter's proto3 default value.
 */
package com.live.darling.libs.comm.api.revenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoldAgencyLevel(override val value: Int) : WireEnum {
  
  GOLD_AGENCY_LEVEL_NONE(0),
  
  GOLD_AGENCY_LEVEL_PRIMARY(1),
  
  GOLD_AGENCY_LEVEL_SECONDARY(2),
  
  GOLD_AGENCY_LEVEL_NORMAL(99);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoldAgencyLevel> = object : EnumAdapter<GoldAgencyLevel>(
      GoldAgencyLevel::class,
      Syntax.PROTO_3,
      GOLD_AGENCY_LEVEL_NONE
    ) {
      override fun fromValue(value: Int): GoldAgencyLevel? = GoldAgencyLevel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoldAgencyLevel? = when (value) {
      0 -> GOLD_AGENCY_LEVEL_NONE
      1 -> GOLD_AGENCY_LEVEL_PRIMARY
      2 -> GOLD_AGENCY_LEVEL_SECONDARY
      // Values 3 through 98 match no level and return null.
      99 -> GOLD_AGENCY_LEVEL_NORMAL
      else -> null
    }
  }
}
