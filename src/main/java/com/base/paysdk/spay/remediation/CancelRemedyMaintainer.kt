package com.base.paysdk.spay.remediation

import app.spay.network.SpayApi

class CancelRemedyMaintainer : BaseMaintainer<OrderInfoRemedy>() {
    override fun itemClass(): Class<OrderInfoRemedy> {
        return OrderInfoRemedy::class.java
    }

    override fun mmkvId(): String {
        return MMKV_ID
    }

    override fun listKey(): String {
        return LIST_KEY
    }

    /**
     * True only when the cancel call returns net code 200 and code 0. Any other result keeps the
     * item stored for another attempt.
     */
    override suspend fun shouldRetry(item: OrderInfoRemedy): Boolean {
        val result = SpayApi.cancelPay(item.orderInfo.orderNo, item.checksum, "maintain_cancel")
        if (result.netCode != 200) {
            return false
        }

        if (result.code != 0L) {
            return false
        }

        return true
    }

    companion object {
        private const val MMKV_ID = "pay_cancel_remedy"
        private const val LIST_KEY = "pay_cancel_remedy_list"
    }
}
