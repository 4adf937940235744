/*
 * Sends one statistics event when an agency payment method is chosen. The event uses type.name
 * from the value given at construction and the agency uid passed at call time.
 */
package app.chat.ui

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.live.darling.data.model.wallet.AgencyPaymentType

class PaymentMethodTrack(
    private val type: AgencyPaymentType
) : (Long) -> Unit {
    override fun invoke(uid: Long) {
        val paymentMethod = type.name
        val agencyUid = uid.toString()
        val tracker = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:coin_agency_payment_method_select,payment_method:" + paymentMethod + ",agency_uid:" + agencyUid,
            "coin_agency_payment_method_select"
        )
        tracker.put("payment_method", paymentMethod)
        tracker.put("agency_uid", agencyUid)
        tracker.priority = 0
        tracker.send()
    }
}
