/*
 * Maps live-status numbers 0 to 2 in protobuf messages to enum constants through a Wire adapter
 * that delegates decoding to fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LiveStatus(
    override val `value`: Int,
) : WireEnum {
    LIVE_STATUS_NONE(0),
    LIVE_STATUS_LIVING(1),
    LIVE_STATUS_CLOSED(2),
    ;

    companion object {
        /**
         * LIVE_STATUS_NONE is the identity, so an unset status reads as NONE rather than CLOSED.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LiveStatus> = object : EnumAdapter<LiveStatus>(
            LiveStatus::class,
            Syntax.PROTO_3,
            LIVE_STATUS_NONE
        ) {
            override fun fromValue(`value`: Int): LiveStatus? = LiveStatus.fromValue(value)
        }

        /**
         * Numbers other than 0, 1 and 2 map to null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): LiveStatus? = when (value) {
            0 -> LIVE_STATUS_NONE
            1 -> LIVE_STATUS_LIVING
            2 -> LIVE_STATUS_CLOSED
            else -> null
        }
    }
}
