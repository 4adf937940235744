/*
 * Maps the integer wire values of a proto3 enum to BalanceStatus constants and back, so Wire
 * messages can read and write this field.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class BalanceStatus(
  public override val `value`: Int,
) : WireEnum {
  BALANCE_STATUS_NONE(0),
  /**
   * Wire values are sparse: only 0 and 3 are defined, so an incoming 1 or 2 decodes to no
   * constant.
   */
  BALANCE_STATUS_FROZEN(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BalanceStatus> = object : EnumAdapter<BalanceStatus>(
      BalanceStatus::class, 
      Syntax.PROTO_3, 
      BALANCE_STATUS_NONE
    ) {
      public override fun fromValue(`value`: Int): BalanceStatus? = BalanceStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): BalanceStatus? = when (value) {
      0 -> BALANCE_STATUS_NONE
      3 -> BALANCE_STATUS_FROZEN
      else -> null
    }
  }
}
