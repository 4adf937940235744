package app.billing

import analytics.ReportManager
import app.pay.lifecycle.AnalyticsEvents
import com.android.billingclient.api.BillingResult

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

    /** The unfinished-purchase query and auto-consume reports (PurchaseConsumer). */
    object Tracker2 {
        fun queryStart(uid: String?, mid: String?, tag: String) =
            track(uid, mid, "billing_query_start", "", "", "", tag)

        fun queryFail(uid: String?, mid: String?, tag: String, result: BillingResult) =
            track(uid, mid, "billing_query_fail", "", "", result.responseCode.toString(), "$tag ${result.debugMessage}")

        fun querySuccess(uid: String?, mid: String?, tag: String) =
            track(uid, mid, "billing_query_suc", "", "", "", tag)

        /** A billing step of a purchase under its event name, with its product and token. */
        fun track(uid: String?, mid: String?, event: String, productId: String?, token: String?, code: String?, msg: String?) {
            val context = AnalyticsEvents.getContext() ?: return
            ReportManager.getInstance().report(
                context, event, uid ?: "", "game_pay_mid", mid ?: "", "pay_channel", "google_play",
                "pay_sdk_anm", "pay_sdk", "product_id", productId ?: "", "purchase_token", token ?: "",
                "err_code", code ?: "", "msg", msg ?: ""
            )
        }
    }
}
