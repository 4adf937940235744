/*
 * Request listing which currency types to fetch balances for; empty by default.
 */
package com.live.darling.data.model.revenue

data class GetBalanceReq(
    val currency_types: List<CurrencyType> = listOf()
)
