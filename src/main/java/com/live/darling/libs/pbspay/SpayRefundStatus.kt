/*
 * Maps refund states to protobuf numbers 0 to 30 in steps of ten for Wire. The companion fromValue
 * holds the table, and the adapter calls it by its qualified name so it does not recurse into
 * itself.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpayRefundStatus(
  override val value: Int
) : WireEnum {
  SPAY_REFUND_STATUS_NONE(0),

  SPAY_REFUND_STATUS_REFUNDING(10),

  SPAY_REFUND_STATUS_SUCCESS(20),

  SPAY_REFUND_STATUS_FAIL(30);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayRefundStatus> = object : EnumAdapter<SpayRefundStatus>(
      SpayRefundStatus::class, Syntax.PROTO_3, SPAY_REFUND_STATUS_NONE
    ) {
      override fun fromValue(value: Int): SpayRefundStatus? = SpayRefundStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpayRefundStatus? = when (value) {
      0 -> SPAY_REFUND_STATUS_NONE
      10 -> SPAY_REFUND_STATUS_REFUNDING
      20 -> SPAY_REFUND_STATUS_SUCCESS
      30 -> SPAY_REFUND_STATUS_FAIL
      else -> null
    }
  }
}
