/*
 * Sends one statistics event when an agency recharge amount is selected. The event is built from
 * the AgencyRechargeInfo given at construction and the agency uid passed at call time.
 */
package app.chat.ui

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.live.darling.data.model.wallet.AgencyRechargeInfo

class AgencyRechargeTrack(
    private val info: AgencyRechargeInfo
) : (Long) -> Unit {
    override fun invoke(uid: Long) {
        val coinSku = info.coins.toString()
        val currency = info.amountName
        val coinAmount = info.amount.toString()
        val agencyUid = uid.toString()
        // The four values go into the action string passed here and are also put under separate
        // keys below, so both forms carry the same data.
        val tracker = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:coin_agency_top_up_amount_select,coin_sku:" + coinSku +
                ",coin_amount:" + coinAmount +
                ",currency:" + currency +
                ",agency_uid:" + agencyUid,
            "coin_agency_top_up_amount_select"
        )
        tracker.put("coin_sku", coinSku)
        tracker.put("coin_amount", coinAmount)
        tracker.put("currency", currency)
        tracker.put("agency_uid", agencyUid)
        tracker.priority = 0
        tracker.send()
    }
}
