package com.live.darling.data.model.revenue

/**
 * Account changes and gift results
 */
data class SendGiftResp(
    val balanceInfo: BalanceInfo,
    val comboSwitch: Boolean = false,
    val comboIntervalSecs: Int = 0,
    val result: SendGiftResult? = null,
)
