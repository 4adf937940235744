/*
 * Declares the recharge view events; ConfirmPay carries the activity, the chosen recharge item and
 * its SKU.
 */
package com.dalrarel.live.wallet.viewmodel

import android.app.Activity
import app.base2.ViewEvent
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo

sealed class RechargeEvent : ViewEvent() {

    data class ConfirmPay(
        val act: Activity,
        val info: RechargeInfo,
        val skuInfo: SkuInfo
    ) : RechargeEvent()
}
