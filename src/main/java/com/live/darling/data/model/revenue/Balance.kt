/*
 * One balance entry: currency type, amount and detail URL, each defaulted.
 */
package com.live.darling.data.model.revenue

data class Balance(
    val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    val amount: Long = 0,
    val detailUrl: String = ""
)
