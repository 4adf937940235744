/*
 * Maps payment order states to protobuf numbers 0 to 40 in steps of ten for Wire. ADAPTER and
 * fromValue both resolve through forValue, with SPAY_STATUS_NONE as the zero default.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpayStatus(
  override val value: Int
) : WireEnum {
  SPAY_STATUS_NONE(0),

  SPAY_STATUS_UNPAID(10),

  SPAY_STATUS_PAID(20),

  SPAY_STATUS_FAIL(30),

  SPAY_STATUS_CANCEL(40);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayStatus> = object : EnumAdapter<SpayStatus>(
      SpayStatus::class, Syntax.PROTO_3, SPAY_STATUS_NONE
    ) {
      override fun fromValue(value: Int): SpayStatus? = forValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpayStatus? = forValue(value)

    /**
     * Any value off the ten-step grid, such as 25 or 50, returns null.
     */
    fun forValue(value: Int): SpayStatus? = when (value) {
      0 -> SPAY_STATUS_NONE
      10 -> SPAY_STATUS_UNPAID
      20 -> SPAY_STATUS_PAID
      30 -> SPAY_STATUS_FAIL
      40 -> SPAY_STATUS_CANCEL
      else -> null
    }
  }
}
