package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Numbers run without gaps from 0 to 12. Any other value, such as 13 or -1, makes fromValue return
 * null.
 */
enum class VideoCallType(override val value: Int) : WireEnum {
    VIDEO_CALL_TYPE_NONE(0),

    VIDEO_CALL_TYPE_CALL_START(1),

    VIDEO_CALL_TYPE_CALL_TIMEOUT(2),

    VIDEO_CALL_TYPE_CALL_CANCEL(3),

    VIDEO_CALL_TYPE_CALL_HANGUP(4),

    VIDEO_CALL_TYPE_CALLEE_REJECT(5),

    VIDEO_CALL_TYPE_CALLEE_BUSY(6),

    VIDEO_CALL_TYPE_CALLEE_TIMEOUT(7),

    VIDEO_CALL_TYPE_CALLEE_HANGUP(8),

    VIDEO_CALL_TYPE_CALL_NO_COIN(9),

    VIDEO_CALL_TYPE_CALLEE_NO_COIN(10),

    VIDEO_CALL_TYPE_CALL_NET_ERROR(11),

    VIDEO_CALL_TYPE_CALLEE_NET_ERROR(12);

    companion object {
        /**
         * The adapter delegates to fromValue, so that table alone decides which numbers decode.
         * VIDEO_CALL_TYPE_NONE (0) is the proto3 default and is omitted when encoded.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VideoCallType> = object : EnumAdapter<VideoCallType>(
            VideoCallType::class,
            Syntax.PROTO_3,
            VIDEO_CALL_TYPE_NONE
        ) {
            override fun fromValue(value: Int): VideoCallType? = VideoCallType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): VideoCallType? = when (value) {
            0 -> VIDEO_CALL_TYPE_NONE
            1 -> VIDEO_CALL_TYPE_CALL_START
            2 -> VIDEO_CALL_TYPE_CALL_TIMEOUT
            3 -> VIDEO_CALL_TYPE_CALL_CANCEL
            4 -> VIDEO_CALL_TYPE_CALL_HANGUP
            5 -> VIDEO_CALL_TYPE_CALLEE_REJECT
            6 -> VIDEO_CALL_TYPE_CALLEE_BUSY
            7 -> VIDEO_CALL_TYPE_CALLEE_TIMEOUT
            8 -> VIDEO_CALL_TYPE_CALLEE_HANGUP
            9 -> VIDEO_CALL_TYPE_CALL_NO_COIN
            10 -> VIDEO_CALL_TYPE_CALLEE_NO_COIN
            11 -> VIDEO_CALL_TYPE_CALL_NET_ERROR
            12 -> VIDEO_CALL_TYPE_CALLEE_NET_ERROR
            else -> null
        }
    }
}
