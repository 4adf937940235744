/*
 * Gives a proto3 enum its Kotlin constants, each carrying its wire number 0 to 8, and a Wire
 * adapter for encoding and decoding it. The adapter's decode lookup calls fromValue, so both share
 * one number table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CallEndReason(
  override val `value`: Int
) : WireEnum {
  CALL_END_REASON_NONE(0),
  CALL_END_REASON_SELF_HANG_UP(1),
  CALL_END_REASON_OPPOSITE_HANG_UP(2),
  CALL_END_REASON_SELF_NOT_COIN(3),
  CALL_END_REASON_OPPOSITE_NOT_COIN(4),
  CALL_END_REASON_SELF_RTC_ERR(5),
  CALL_END_REASON_OPPOSITE_RTC_ERR(6),
  CALL_END_REASON_SELF_LOGOUT(7),
  CALL_END_REASON_OPPOSITE_LOGOUT(8);

  companion object {
    /**
     * The zero constant passed here is the proto3 default for an unset field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CallEndReason> = object : EnumAdapter<CallEndReason>(
      CallEndReason::class,
      Syntax.PROTO_3,
      CALL_END_REASON_NONE
    ) {
      override fun fromValue(`value`: Int): CallEndReason? = CallEndReason.fromValue(value)
    }

    /**
     * Must list every constant's number: 5 gives CALL_END_REASON_SELF_RTC_ERR, while 9 or any
     * negative number gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CallEndReason? = when (value) {
      0 -> CALL_END_REASON_NONE
      1 -> CALL_END_REASON_SELF_HANG_UP
      2 -> CALL_END_REASON_OPPOSITE_HANG_UP
      3 -> CALL_END_REASON_SELF_NOT_COIN
      4 -> CALL_END_REASON_OPPOSITE_NOT_COIN
      5 -> CALL_END_REASON_SELF_RTC_ERR
      6 -> CALL_END_REASON_OPPOSITE_RTC_ERR
      7 -> CALL_END_REASON_SELF_LOGOUT
      8 -> CALL_END_REASON_OPPOSITE_LOGOUT
      else -> null
    }
  }
}
