/*
 * Mutable balance holder that keys currency by plain int codes, defaulting to gold with a zero
 * balance.
 */
package com.live.darling.data.model.revenue

/**
 * 余额信息
 */
class BalanceInfo {
    var currencyType: Int = BalanceInfo.CURRENCY_TYPE_GOLD
    var balance: Long = 0
    var detailUrl: String = ""

    companion object {
        const val CURRENCY_TYPE_NONE: Int = 0
        const val CURRENCY_TYPE_GOLD: Int = 10     // 金币
        const val CURRENCY_TYPE_DIAMOND = 12  // 钻石
    }
}
