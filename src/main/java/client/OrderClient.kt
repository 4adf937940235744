// The pay SDK's lookup of unfinished Google Play orders: the purchases the billing library answers
// (here none: no Play store can be had, the library's own answer) matched to the pending orders.
package client

import android.content.Context
import app.billing2.PurchaseHandler
import com.android.billingclient.api.BillingClient
import com.base.paysdk.spay.remediation.OrderRemedyInfo
import com.tallara.biz.proto.Pay

class OrderClient(val context: Context) {
    /** The orders the store holds a purchase of (by their product), now with its receipt (state 2); none when the query fails. */
    suspend fun refresh(orders: List<OrderRemedyInfo>): List<OrderRemedyInfo> {
        val (result, purchases) = PurchaseHandler.queryPurchases(BillingClient.ProductType.INAPP)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return emptyList()
        val unmatched = purchases.toMutableList()
        return orders.mapNotNull { order ->
            val purchase = unmatched.firstOrNull { order.orderInfo.item.sku in it.products } ?: return@mapNotNull null
            unmatched.remove(purchase)
            order.apply {
                orderState = 2
                receiptInfo = Pay.PayCallbackReq.newBuilder().setGooglePlayReceipt(
                    Pay.GooglePlayReceipt.newBuilder().setPackageName(purchase.packageName).setProductId(purchase.products[0])
                        .setPurchaseToken(purchase.purchaseToken).setSkuType(BillingClient.ProductType.INAPP)
                ).build()
            }
        }
    }
}
