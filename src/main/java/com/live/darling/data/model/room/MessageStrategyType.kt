/*
 * Lists the ways a message can be handled, each paired with an Int code from 0 to 4.
 */
package com.live.darling.data.model.room

enum class MessageStrategyType(val value: Int) {
    MESSAGE_STRATEGY_TYPE_IGNORE_NONE(0),
    MESSAGE_STRATEGY_TYPE_IGNORE_ALL(1),
    MESSAGE_STRATEGY_TYPE_IGNORE_ONYL(2),
    MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL(3),
    MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ONLY(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): MessageStrategyType? {
            // Any code outside 0 to 4 returns null, so callers must pick their own fallback, such
            // as IGNORE_NONE; @JvmStatic lets Java call this on the class directly.
            return when (value) {
                0 -> MESSAGE_STRATEGY_TYPE_IGNORE_NONE
                1 -> MESSAGE_STRATEGY_TYPE_IGNORE_ALL
                2 -> MESSAGE_STRATEGY_TYPE_IGNORE_ONYL
                3 -> MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL
                4 -> MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ONLY
                else -> null
            }
        }
    }
}
