/*
 * Builds a Google Play receipt for the purchase, sends it to payCallback with the current order
 * info, then consumes the purchase.
 */
package app.billing2

import com.android.billingclient.api.Purchase
import com.tallara.biz.proto.Pay

internal suspend fun reportPurchase(purchase: Purchase) {
    val googlePlayReceipt = Pay.GooglePlayReceipt.newBuilder()
        .setPackageName(purchase.packageName)
        .setProductId(purchase.products[0])
        .setPurchaseToken(purchase.purchaseToken)
        .setSkuType("inapp")
        .build()

    val message = Pay.PayCallbackReq.newBuilder()
        .setGooglePlayReceipt(googlePlayReceipt)
        .build()

    // If payCallback is null, the update is skipped but consumption still runs.
    PurchaseHandler.payCallback?.updateReceipt(PurchaseHandler.payInfo?.orderInfo, message)

    PurchaseHandler.consumePurchase(purchase)
}
