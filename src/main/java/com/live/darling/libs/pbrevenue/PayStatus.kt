/*
 * Maps the payment status codes 0, 10, 20, 30 and 100 onto enum constants for Wire proto3 encoding
 * through the companion adapter.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PayStatus(override val value: Int) : WireEnum {
  NONE(0),
  UNPAID(10),
  PAID(20),
  FAIL(30),
  REFUND(100);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PayStatus> = object : EnumAdapter<PayStatus>(
      PayStatus::class, 
      Syntax.PROTO_3, 
      NONE
    ) {
      override fun fromValue(value: Int) = PayStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PayStatus? = when (value) {
      0 -> NONE
      10 -> UNPAID
      20 -> PAID
      30 -> FAIL
      100 -> REFUND
      else -> null
    }
  }
}
