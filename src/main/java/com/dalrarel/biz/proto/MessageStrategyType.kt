/*
 * Maps message-strategy numbers 0 to 4 to enum constants for Wire protobuf encoding. ADAPTER
 * decodes through fromValue and encodes each constant's value.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MessageStrategyType(
    override val `value`: Int,
) : WireEnum {
    MESSAGE_STRATEGY_TYPE_IGNORE_NONE(0),
    MESSAGE_STRATEGY_TYPE_IGNORE_ALL(1),
    MESSAGE_STRATEGY_TYPE_IGNORE_ONLY(2),
    /**
     * The mixed-case name must be referenced exactly as written; only the number 3 travels on the
     * wire.
     */
    MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL(3),
    MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ONLY(4),
    ;

    companion object {
        /**
         * Value 0, MESSAGE_STRATEGY_TYPE_IGNORE_NONE, is the proto3 default for an unset field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MessageStrategyType> = object : EnumAdapter<MessageStrategyType>(
            MessageStrategyType::class,
            Syntax.PROTO_3,
            MESSAGE_STRATEGY_TYPE_IGNORE_NONE
        ) {
            override fun fromValue(`value`: Int): MessageStrategyType? = MessageStrategyType.fromValue(value)
        }

        /**
         * Returns null for anything outside 0..4.
         */
        @JvmStatic
        fun fromValue(`value`: Int): MessageStrategyType? = when (value) {
            0 -> MESSAGE_STRATEGY_TYPE_IGNORE_NONE
            1 -> MESSAGE_STRATEGY_TYPE_IGNORE_ALL
            2 -> MESSAGE_STRATEGY_TYPE_IGNORE_ONLY
            3 -> MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL
            4 -> MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ONLY
            else -> null
        }
    }
}
