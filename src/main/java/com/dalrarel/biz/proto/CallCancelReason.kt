/*
 * Enumerates the reasons a call is cancelled, numbered 0 to 8, and supplies a Wire proto3 adapter
 * that decodes integers by way of the companion fromValue, which forwards to findByValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CallCancelReason(
    override val value: Int
) : WireEnum {
    CALL_CANCEL_REASON_NONE(0),
    CALL_CANCEL_REASON_HANGUP(1),
    CALL_CANCEL_REASON_OPPOSITE_REJECT(2),
    CALL_CANCEL_REASON_SELF_WAIT_TIMEOUT(3),
    CALL_CANCEL_REASON_OPPOSITE_MSG_TIMEOUT(4),
    CALL_CANCEL_REASON_SELF_BUSY(5),
    CALL_CANCEL_REASON_OPPOSITE_BUSY(6),
    CALL_CANCEL_REASON_SELF_LOGOUT(7),
    CALL_CANCEL_REASON_OPPOSITE_LOGOUT(8);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallCancelReason> = object : EnumAdapter<CallCancelReason>(CallCancelReason::class, Syntax.PROTO_3, CALL_CANCEL_REASON_NONE) {
            override fun fromValue(value: Int): CallCancelReason? = CallCancelReason.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): CallCancelReason? = when (value) {
            0 -> CALL_CANCEL_REASON_NONE
            1 -> CALL_CANCEL_REASON_HANGUP
            2 -> CALL_CANCEL_REASON_OPPOSITE_REJECT
            3 -> CALL_CANCEL_REASON_SELF_WAIT_TIMEOUT
            4 -> CALL_CANCEL_REASON_OPPOSITE_MSG_TIMEOUT
            5 -> CALL_CANCEL_REASON_SELF_BUSY
            6 -> CALL_CANCEL_REASON_OPPOSITE_BUSY
            7 -> CALL_CANCEL_REASON_SELF_LOGOUT
            8 -> CALL_CANCEL_REASON_OPPOSITE_LOGOUT
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): CallCancelReason? = findByValue(value)
    }
}
