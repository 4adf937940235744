/*
 * Maps the refund status codes 0, 10, 20 and 30 onto enum constants for Wire proto3 encoding, and
 * ADAPTER decodes through fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RefundStatus(override val value: Int) : WireEnum {
  REFUND_NONE(0),
  REFUND_REFUNDING(10),
  REFUND_DONE(20),
  REFUND_FAIL(30);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefundStatus> = object : EnumAdapter<RefundStatus>(
      RefundStatus::class, 
      Syntax.PROTO_3, 
      REFUND_NONE
    ) {
      override fun fromValue(value: Int) = RefundStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): RefundStatus? = when (value) {
      0 -> REFUND_NONE
      10 -> REFUND_REFUNDING
      20 -> REFUND_DONE
      30 -> REFUND_FAIL
      else -> null
    }
  }
}
