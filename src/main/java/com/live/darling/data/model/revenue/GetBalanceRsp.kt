/*
 * Response carrying a list of Balance entries, empty by default.
 */
package com.live.darling.data.model.revenue

data class GetBalanceRsp(
    val balances: List<Balance> = listOf()
)
