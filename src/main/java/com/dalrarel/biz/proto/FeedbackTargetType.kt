/*
 * Names the kind of thing a feedback entry is about (none, a user or a room) as proto3 enum values
 * 0 to 2, with ADAPTER routing Wire decoding through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FeedbackTargetType(
    override val value: Int
) : WireEnum {
    FEEDBACK_TARGET_TYPE_NONE(0),
    FEEDBACK_TARGET_TYPE_USER(1),
    FEEDBACK_TARGET_TYPE_ROOM(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedbackTargetType> = object : EnumAdapter<FeedbackTargetType>(
            FeedbackTargetType::class,
            Syntax.PROTO_3,
            FEEDBACK_TARGET_TYPE_NONE
        ) {
            override fun fromValue(value: Int): FeedbackTargetType? = FeedbackTargetType.fromValue(value)
        }

        /**
         * Any number outside 0 to 2 returns null, which EnumAdapter turns into a decode exception.
         */
        @JvmStatic
        fun fromValue(value: Int): FeedbackTargetType? = when (value) {
            0 -> FEEDBACK_TARGET_TYPE_NONE
            1 -> FEEDBACK_TARGET_TYPE_USER
            2 -> FEEDBACK_TARGET_TYPE_ROOM
            else -> null
        }
    }
}
