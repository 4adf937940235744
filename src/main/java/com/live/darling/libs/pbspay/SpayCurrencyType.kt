/*
 * Maps payment currency kinds to protobuf numbers 0, 10, 11 and 12 for Wire, with ADAPTER and
 * fromValue both delegating to the when table in forValue.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpayCurrencyType(
  override val value: Int
) : WireEnum {
  SPAY_CURRENCY_TYPE_NONE(0),

  SPAY_CURRENCY_TYPE_GOLD(10),

  SPAY_CURRENCY_TYPE_CRYSTAL(11),

  SPAY_CURRENCY_TYPE_DIAMOND(12);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayCurrencyType> = object : EnumAdapter<SpayCurrencyType>(
      SpayCurrencyType::class, Syntax.PROTO_3, SPAY_CURRENCY_TYPE_NONE
    ) {
      override fun fromValue(value: Int): SpayCurrencyType? = forValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpayCurrencyType? = forValue(value)

    /**
     * Numbers 1 to 9 fall in the gap below 10 and return null, as does anything above 12.
     */
    fun forValue(value: Int): SpayCurrencyType? = when (value) {
      0 -> SPAY_CURRENCY_TYPE_NONE
      10 -> SPAY_CURRENCY_TYPE_GOLD
      11 -> SPAY_CURRENCY_TYPE_CRYSTAL
      12 -> SPAY_CURRENCY_TYPE_DIAMOND
      else -> null
    }
  }
}
