/*
 * Sends one Google Play billing step to ReportManager under the event name the caller passes.
 */
package app.pay.tracking

import analytics.ReportManager
import app.pay.lifecycle.AnalyticsEvents

/** Reports a Google Play billing step of an order (consume, its failure, its success). */
object Tracker {
    fun reportBillingEvent(
        uid: String?, mid: String?, event: String, orderNo: String?, payOrderId: String?, amount: String?,
        unit: String?, productId: String?, purchaseToken: String?, errCode: String?, msg: String?
    ) {
        // If AnalyticsEvents.application has not been set yet, the report is dropped silently.
        val context = AnalyticsEvents.getContext() ?: return
        // uid follows event on its own, and the rest alternate key then value. Each null value
        // becomes "", so every key is always sent. pay_channel, pay_sdk_anm and sku_type are fixed
        // values.
        ReportManager.getInstance().report(
            context, event, uid ?: "", "game_pay_mid", mid ?: "", "pay_channel", "google_play",
            "pay_sdk_anm", "pay_sdk", "m_order_id", orderNo ?: "", "order_id", payOrderId ?: "",
            "product_id", productId ?: "", "sku_type", "inapp", "amount", amount ?: "", "unit", unit ?: "",
            "purchase_token", purchaseToken ?: "", "err_code", errCode ?: "", "msg", msg ?: ""
        )
    }
}
