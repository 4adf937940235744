/*
 * Enum of gift strategies, each holding an integer code.
 */
package com.live.darling.data.model.revenue

enum class GiftStrategy(val value: Int) {

    GIFT_STRATEGY_NONE(0),
    GIFT_STRATEGY_BAG_ONLY(1),
    GIFT_STRATEGY_PURCHASE_ONLY(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): GiftStrategy? = when (value) {
            0 -> GIFT_STRATEGY_NONE
            1 -> GIFT_STRATEGY_BAG_ONLY
            2 -> GIFT_STRATEGY_PURCHASE_ONLY
            else -> null
        }
    }
}
