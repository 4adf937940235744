package app.billing

import analytics.ReportManager
import app.pay.lifecycle.AnalyticsEvents

/** Reports a Google Play billing client failure (connection, disconnect) with its code and message. */
object BillingReporter {
    @JvmStatic
    fun report(uid: String?, mid: String?, code: String?, msg: String?) {
        val context = AnalyticsEvents.getContext() ?: return
        ReportManager.getInstance().report(
            context, "billing_error", uid ?: "", "game_pay_mid", mid ?: "",
            "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "err_code", code ?: "", "msg", msg ?: ""
        )
    }
}
