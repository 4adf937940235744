package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.base.paysdk.publish.SpayChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Google Play's answer to a launched purchase: bought items are handled, a cancel goes to the
 * pay callback, an item already owned is looked up again, any other code is a pay error.
 */
class PurchaseListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> PurchaseHandler.handlePurchaseList(purchases ?: emptyList())
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                val order = PurchaseHandler.payInfo?.orderInfo ?: return
                PurchaseHandler.payCallback?.onUserCancel(SpayChannel.Google, order)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                CoroutineScope(Dispatchers.IO).launch { queryOwnedPurchases() }
            else -> PurchaseHandler.reportPayError(4, "purchase fail, code: ${result.responseCode} msg: ${result.debugMessage}")
        }
    }
}
