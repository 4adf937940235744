/*
 * Maps withdrawal states to protobuf int32 numbers 0 to 5 and back for Wire, with
 * WITHDRAW_STATUS_NONE as the zero default. ADAPTER and fromValue both delegate to the when table
 * in forValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class WithdrawStatus(
  override val value: Int
) : WireEnum {
  WITHDRAW_STATUS_NONE(0),

  WITHDRAW_STATUS_IN_REVIEW(1),

  WITHDRAW_STATUS_IN_CANCEL_REVIEW(2),

  WITHDRAW_STATUS_SUCCESS(3),

  WITHDRAW_STATUS_FAILED(4),

  WITHDRAW_STATUS_CANCELED(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WithdrawStatus> = object : EnumAdapter<WithdrawStatus>(
      WithdrawStatus::class, Syntax.PROTO_3, WITHDRAW_STATUS_NONE
    ) {
      override fun fromValue(value: Int): WithdrawStatus? = forValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): WithdrawStatus? = forValue(value)

    /**
     * Numbers outside 0 to 5, for example 6 or -1, fall to else and yield null rather than a
     * constant.
     */
    fun forValue(value: Int): WithdrawStatus? = when (value) {
      0 -> WITHDRAW_STATUS_NONE
      1 -> WITHDRAW_STATUS_IN_REVIEW
      2 -> WITHDRAW_STATUS_IN_CANCEL_REVIEW
      3 -> WITHDRAW_STATUS_SUCCESS
      4 -> WITHDRAW_STATUS_FAILED
      5 -> WITHDRAW_STATUS_CANCELED
      else -> null
    }
  }
}
