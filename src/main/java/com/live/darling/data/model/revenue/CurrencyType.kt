/*
 * Enumerates currency types with integer codes.
 */
package com.live.darling.data.model.revenue

enum class CurrencyType(val value: Int) {
    CURRENCY_TYPE_NONE(0),
    CURRENCY_TYPE_GOLD(10),
    CURRENCY_TYPE_CRYSTAL(11),
    CURRENCY_TYPE_DIAMOND(12);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): CurrencyType? {
            return entries.find { it.value == value }
        }
    }
}
