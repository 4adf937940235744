/*
 * Enum of gift limit kinds, each carrying an integer code.
 */
package com.live.darling.data.model.revenue

enum class GiftLimitType(val value: Int) {

    GIFT_LIMIT_TYPE_NONE(0),
    GIFT_LIMIT_TYPE_VIP(1),
    GIFT_LIMIT_TYPE_ARISTOCRACY(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftLimitType? = when (value) {
            0 -> GIFT_LIMIT_TYPE_NONE
            1 -> GIFT_LIMIT_TYPE_VIP
            2 -> GIFT_LIMIT_TYPE_ARISTOCRACY
            else -> null
        }
    }
}
