/*
 * Wire proto3 enum that maps the codes 0 to 4 onto five constants. ADAPTER decodes through
 * fromValue, with PAY_STATUS_NONE as identity.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 支付状态
 */
enum class PayStatus constructor(override val value: Int) : WireEnum {
  /**
   * Each constant's value is its wire code, so fromValue below must list the same numbers.
   */
  PAY_STATUS_NONE(0),
  PAY_STATUS_PENDING(1),
  PAY_STATUS_PAIED(2),
  PAY_STATUS_FAILED(3),
  PAY_STATUS_REFUND(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PayStatus> = object : EnumAdapter<PayStatus>(
      PayStatus::class, 
      Syntax.PROTO_3, 
      PAY_STATUS_NONE
    ) {
      override fun fromValue(value: Int): PayStatus? = PayStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PayStatus? = when (value) {
      0 -> PAY_STATUS_NONE
      1 -> PAY_STATUS_PENDING
      2 -> PAY_STATUS_PAIED
      3 -> PAY_STATUS_FAILED
      4 -> PAY_STATUS_REFUND
      else -> null
    }
  }
}
