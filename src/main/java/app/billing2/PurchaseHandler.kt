/*
 * Drives Google Play in-app purchases. launchPurchase looks up product details and hands the
 * result to PurchaseLauncher. handlePurchaseList routes each returned purchase by state: purchased
 * items are consumed with retries and then sent for an order check, pending items are reported as
 * pending, and any other state becomes a failure. Every path reads the shared mutable payCallback
 * and payInfo fields, so these should be set before a purchase flow starts. Each operation fetches
 * a connected client from BillingClientManager and gives up early when none is available.
 */
package app.billing2

import android.app.Activity
import app.report.ReportConfig
import analytics.ReportManager
import app.logging.Logger2
import callback.PayCallback
import app.pay.gp.GpPayInfo
import app.pay.lifecycle.AnalyticsEvents
import app.pay.tracking.Tracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.base.paysdk.publish.SpayChannel
import com.tallara.biz.proto.Pay
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * As a Kotlin object this is a process-wide singleton, so concurrent purchase flows share the
 * payCallback and payInfo fields below.
 */
object PurchaseHandler {
    @JvmField val logger = Logger2.LogTag("OrderPurchase")
    /**
     * Reads ReportConfig.config.mid once, on the first getGameMid call, and caches it. Later
     * changes to the config are not picked up.
     */
    val gameMidProvider: Lazy<String?> = lazy {
        ReportConfig.config.mid
    }
    val purchaseListenerProvider = lazy {
        PurchaseListener()
    }
    /**
     * Every use is a safe call, so while this is null all pending, failure and order-check
     * notifications are silently dropped.
     */
    @JvmField var payCallback: PayCallback? = null
    /**
     * Reads happen when each report runs, not when the purchase arrived, so consume events carry
     * whatever order info is current at that moment.
     */
    var payInfo: GpPayInfo? = null

    fun handlePurchaseList(purchases: List<Purchase>) {
        Logger2.debug(logger, "handle purchase list. size: ${purchases.size}")
        for (purchase in purchases) {
            Logger2.debug(logger, "handlePurchaseList purchase info = $purchase")
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Each purchased item gets its own fire-and-forget coroutine on a new IO
                    // scope. This method returns without waiting for consumption, and nothing
                    // retains the scope to cancel it.
                    CoroutineScope(Dispatchers.IO).launch {
                        consumePurchase(purchase)
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    Logger2.debug(logger, "purchase state is pending")
                    val payMessageTen = Pay.GooglePlayReceipt.newBuilder().apply {
                        // 使用 purchase 对象的信息填充
                        packageName = purchase.packageName
                        // Only the first product id is used, and an empty products list would
                        // throw IndexOutOfBoundsException here.
                        productId = purchase.products[0]
                        purchaseToken = purchase.purchaseToken
                        skuType = "inapp"
                    }.build()

                    // 使用 PayMessageTen 实例构建 PayMessageFifteen 实例
                    val payMessageFifteen = Pay.PayCallbackReq.newBuilder().apply {
                        googlePlayReceipt = payMessageTen
                    }.build()
                    // Pending is only signalled when order info exists. Otherwise the failure is
                    // reported with code 6, and that report has a null orderInfo too.
                    if (payInfo != null) {
                        payCallback?.onPayPending(payInfo!!.orderInfo, payMessageFifteen)
                        ReportManager.getInstance().report(
                            AnalyticsEvents.getApplication(),
                            "billing_purchase_pending", getUid() ?: "",
                            "game_pay_mid", getGameMid() ?: "", "pay_channel",
                            "google_play"
                        )
                    } else {
                        reportPayError(6, "purchase pending payInfo is null!")
                    }
                }

                else -> {
                    // Reached for any state other than PURCHASED or PENDING, such as
                    // UNSPECIFIED_STATE, and reported with code 4.
                    Logger2.debug(logger, "purchase state is ${purchase.purchaseState}")
                    reportPayError(
                        4,
                        "purchase state is ${purchase.purchaseState}"
                    )
                }
            }
        }
    }

    /**
     * Queries Google Play for purchases of the given product type.
     */
    suspend fun queryPurchases(type: String?): Pair<BillingResult, List<Purchase>> {
        // A missing client does not throw. It returns a built SERVICE_DISCONNECTED result with an
        // empty list, so callers must check the response code.
        val client = BillingClientManager.getConnectedClient()
        if (client == null) {
            Logger2.error(logger, "billing is null before queryPurchasesAsync.")

            val b = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage("")
                .build()

            return Pair(b, emptyList<Purchase>())

        }
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().apply {
            // The null check runs only after a client is found, so a null type with no client
            // returns the disconnected result instead of throwing.
            if (type == null) {
                throw IllegalArgumentException("Product type must be set")
            }
            setProductType(type)
        }.build()
        // Bridges the callback into a suspend call with no timeout. The coroutine waits until Play
        // invokes the listener, and cancelling it does not cancel the underlying query.
        val purchasesResult =
            suspendCancellableCoroutine { continuation ->
                client.queryPurchasesAsync(queryPurchasesParams) { result, list -> continuation.resume(Pair(result, list)) }
            }
        return purchasesResult
    }


    /**
     * When no client is available, this reports code 6 and returns. No consume or order check
     * happens for that purchase.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        Logger2.debug(logger, "consume purchase.")
        val client = BillingClientManager.getConnectedClient()
        if (client == null) {
            Logger2.error(logger, "billing client is null before consume purchase.")
            reportPayError(
                6,
                "billing client is null before consume purchase."
            )

            return
        }

        // 重试消费
        consumePurchaseWithRetry(client, purchase)
    }

    suspend fun consumePurchaseWithRetry(
        client: BillingClient,
        purchase: Purchase,
    ) {
        Logger2.debug(logger, "consume purchase.")
        // A null payInfo makes payAmount.toString() yield the literal string "null", while the
        // other order fields pass through as null.
        Tracker.reportBillingEvent(
            getUid(),
            getGameMid(),
            "billing_consume",
            payInfo?.orderInfo?.orderNo,
            payInfo?.orderInfo?.payOrderId,
            payInfo?.orderInfo?.payAmount.toString(),
            payInfo?.orderInfo?.unitStr,
            purchase.products[0],
            purchase.purchaseToken,
            "",
            ""
        )
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()

        // Up to 3 attempts, each limited to 5 seconds
        var index = 0
        // There are up to three attempts with no delay between them. For example, three timeouts
        // (index 0, 1, 2) take about 15 s and leave the loop at index 3 without a success.
        while (index < 3) {
            // This yields null when the 5000 ms limit expires. A callback that arrives later only
            // completes a deferred that nobody awaits anymore.
            val result = withTimeoutOrNull(5000L) {
                val deferred = CompletableDeferred<ConsumeResult>()
                client.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                    deferred.complete(ConsumeResult(billingResult, purchaseToken))
                }
                deferred.await()
            }
            // A timeout and a non-OK response code are handled the same way: both are logged,
            // tracked and retried.
            if (result == null || result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // For a timeout this produces "code: -1 msg: timeout:5000".
                val res = "code: ${result?.billingResult?.responseCode ?: -1} msg: ${result?.billingResult?.debugMessage ?: "timeout:5000"}"
                Logger2.debug(logger, "consume fail and retry, already consume count:$index, max:3$res")
                Tracker.reportBillingEvent(
                    getUid(),
                    getGameMid(),
                    "billing_consume_fail",
                    payInfo?.orderInfo?.orderNo,
                    payInfo?.orderInfo?.payOrderId,
                    payInfo?.orderInfo?.payAmount.toString(),
                    payInfo?.orderInfo?.unitStr,
                    purchase.products[0],
                    purchase.purchaseToken,
                    result?.billingResult?.responseCode?.toString() ?: "-1",
                    result?.billingResult?.debugMessage ?: "timeout:5000"
                )
                index++
            } else {
                Logger2.debug(logger, "consume suc.")
                Tracker.reportBillingEvent(
                    getUid(),
                    getGameMid(),
                    "billing_consume_suc",
                    payInfo?.orderInfo?.orderNo,
                    payInfo?.orderInfo?.payOrderId,
                    payInfo?.orderInfo?.payAmount.toString(),
                    payInfo?.orderInfo?.unitStr,
                    purchase.products[0],
                    purchase.purchaseToken,
                    "",
                    ""
                )
                break
            }

        }
        // This is reached after a success or after all three failures, so the order check below is
        // sent whatever the consume outcome was.
        val payMessageTen = Pay.GooglePlayReceipt.newBuilder().apply {
            // 使用 purchase 对象的信息填充
            packageName = purchase.packageName
            productId = purchase.products[0]
            purchaseToken = purchase.purchaseToken
            skuType = "inapp"
        }.build()

        // 使用 PayMessageTen 实例构建 PayMessageFifteen 实例
        val payMessageFifteen = Pay.PayCallbackReq.newBuilder().apply {
            googlePlayReceipt = payMessageTen
        }.build()
        // With no payInfo, the checksum becomes an empty string and the order info is null.
        payCallback?.checkPayOrder(
            SpayChannel.Google,
            payInfo?.checksum ?: "", payInfo?.orderInfo,
            payMessageFifteen
        )
    }

    @JvmStatic fun getGameMid(): String? {
        return gameMidProvider.value
    }

    @JvmStatic fun getUid(): String? {
        return ReportConfig.config.uidProvider.getUid()
    }

    @JvmStatic fun reportPayError(errorCode: Int, msg: String) {
        // The Int code is widened to Long for the callback, and orderInfo is null when payInfo is
        // unset.
        payCallback?.onPayFailed(payInfo?.orderInfo, errorCode.toLong(), msg)
    }


    /**
     * The payInfo parameter shadows the field and is not stored into it here. The field must be
     * assigned separately for later callbacks to see this order.
     */
    suspend fun launchPurchase(activity: Activity, payInfo: GpPayInfo) {
        val client = BillingClientManager.getConnectedClient()
        if (client == null) {
            Logger2.error(logger, "billing is null before purchase.")
            reportPayError(6, "billing client is null before purchase")
            return
        }
        val queryProductDetailsParamsList = mutableListOf<QueryProductDetailsParams.Product>()
        val product = QueryProductDetailsParams.Product.newBuilder().apply {
            // A missing item or sku sends an empty product id to the details query.
            setProductId(payInfo.orderInfo.item?.sku ?: "")
            setProductType(BillingClient.ProductType.INAPP)
        }.build()
        queryProductDetailsParamsList.add(product)
        Logger2.debug(logger, "query sku details before purchase.")
        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProductDetailsParamsList).build()
        // This returns as soon as the query is issued. PurchaseLauncher receives the details
        // asynchronously and carries on with the purchase flow.
        client.queryProductDetailsAsync(params, PurchaseLauncher(client, activity, payInfo))
    }

}
