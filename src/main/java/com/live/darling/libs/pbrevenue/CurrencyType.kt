/*
 * Pairs each currency constant with its proto3 wire int and exposes a Wire adapter that decodes
 * ints through fromValue, defaulting to CURRENCY_TYPE_NONE.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class CurrencyType(
  public override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),

  CURRENCY_TYPE_DOLLAR(1),

  /**
   * Numbering jumps from 1 to 10, so values 2 through 9 have no constant and fromValue returns
   * null for them.
   */
  CURRENCY_TYPE_GOLD(10),

  CURRENCY_TYPE_CRYSTAL(11),

  CURRENCY_TYPE_DIAMOND(12),

  CURRENCY_TYPE_COIN(13),

  CURRENCY_TYPE_GOLDEN_TICKET(14),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CurrencyType> = object : EnumAdapter<CurrencyType>(
      CurrencyType::class, 
      Syntax.PROTO_3, 
      CURRENCY_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): CurrencyType? = CurrencyType.fromValue(value)
    }

    /**
     * This must list the same pairs as the constructor arguments; a constant added above without a
     * branch here could never be decoded.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CurrencyType? = when (value) {
      0 -> CURRENCY_TYPE_NONE
      1 -> CURRENCY_TYPE_DOLLAR
      10 -> CURRENCY_TYPE_GOLD
      11 -> CURRENCY_TYPE_CRYSTAL
      12 -> CURRENCY_TYPE_DIAMOND
      13 -> CURRENCY_TYPE_COIN
      14 -> CURRENCY_TYPE_GOLDEN_TICKET
      else -> null
    }
  }
}
