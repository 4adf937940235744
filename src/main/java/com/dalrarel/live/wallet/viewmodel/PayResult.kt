/*
 * Models the four outcomes of a payment as view states. Each one carries the recharge info, the
 * SKU and the order number.
 */
package com.dalrarel.live.wallet.viewmodel

import app.base2.BaseViewState
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo

sealed class PayResult : BaseViewState() {

    data class PayPending(
        val info: RechargeInfo,
        val skuInfo: SkuInfo,
        val orderId: String
    ) : PayResult()

    data class PaySuccess(
        val info: RechargeInfo,
        val skuInfo: SkuInfo,
        val orderId: String
    ) : PayResult()

    /**
     * Only a failure adds detail: netCode and code hold the listener's code and extCode, and msg
     * is empty when no message was given.
     */
    data class PayFail(
        val info: RechargeInfo,
        val skuInfo: SkuInfo,
        val orderId: String,
        val netCode: Int,
        val code: Long,
        val msg: String
    ) : PayResult()

    data class PayCancel(
        val info: RechargeInfo,
        val skuInfo: SkuInfo,
        val orderId: String
    ) : PayResult()
}
