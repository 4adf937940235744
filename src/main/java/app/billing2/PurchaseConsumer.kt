/*
 * Finds Google Play in-app purchases that are still unconsumed, consumes each one in the purchased
 * state, and returns the pending remediation orders those purchases match, with any missing
 * receipt filled in. queryUnfinishedPurchases holds a mutex so that only one run is active at a
 * time. It asks the connected billing client for purchases through queryPurchases and, on success,
 * hands them to consumePurchased. consumePurchased launches one consumePurchase per purchase;
 * these share a CoroutineSemaphore sized to the purchase count, and consumePurchased calls acquire
 * on it before returning. Each stage sends tracking events tagged with the current uid and the
 * lazily read pay mid.
 */
package app.billing2

import app.billing.BillingReporter
import analytics.ReportManager
import app.pay.lifecycle.AnalyticsEvents
import app.report.ReportConfig
import app.sync.CoroutineSemaphore
import app.logging.Logger2
import app.logging.Logger2.error
import app.logging.Logger2.info
import app.logging.Logger2.warn
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.base.paysdk.spay.remediation.OrderRemedyInfo
import com.tallara.biz.proto.Pay
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object PurchaseConsumer {
    /**
     * The tag's name is also passed to the query tracker calls as their source label.
     */
    private val logger = Logger2.LogTag("OrderMaintenance")
    private val mutex = Mutex()
    /**
     * The mid is read from ReportConfig once, on the first getPayMid call, and then reused, so
     * later changes to the config mid are not picked up.
     */
    private val payMid = lazy(PayMidProvider)

    /**
     * Being a function object, this can be passed directly to lazy as the initializer.
     */
    object PayMidProvider : () -> String? {
        override fun invoke(): String? {
            return ReportConfig.config.mid
        }
    }

    private fun getPayMid(): String? {
        return payMid.value
    }

    /**
     * Unlike the mid, the uid is read again on every call, so each event carries the current
     * value.
     */
    private fun getUid(): String? {
        return ReportConfig.config.uidProvider.getUid()
    }

    suspend fun queryUnfinishedPurchases(
            context: Any?,
            consumedOrders: ArrayList<OrderRemedyInfo>
    ) : List<OrderRemedyInfo> {
        // The lock is taken before the try, so the finally only unlocks a mutex this call actually
        // holds. A concurrent caller suspends here until the current run, including its wait on
        // the consume semaphore, has returned.
        mutex.lock()
        try {
            BillingReporter.Tracker2.queryStart(
                getUid(),
                getPayMid(),
                logger.name
            )
            val query = queryPurchases(
                BillingClient.SkuType.INAPP
            )
            val billingResult = query.first
            val purchases = query.second
            // 0 is BillingResponseCode.OK. The -1 result that queryPurchases builds when there is
            // no connected client also takes this failure branch and yields an empty list.
            if (billingResult.responseCode != 0) {
                info(
                    logger,
                    "query purchase fail, code: " + billingResult.responseCode + " msg: " + billingResult.debugMessage
                )
                BillingReporter.Tracker2.queryFail(
                    getUid(),
                    getPayMid(),
                    logger.name,
                    billingResult
                )
                return emptyList()
            } else {
                info(
                    logger,
                    "query unFinish purchase suc. size = " + purchases.size
                )
                BillingReporter.Tracker2.querySuccess(
                    getUid(),
                    getPayMid(),
                    logger.name
                )
                // Returns only the orders that matched a purchased item, for example three
                // purchases of which one matches an order gives a one-element list.
                return consumePurchased(purchases, consumedOrders)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
    :::param - remediation
            未上报的订单
    :::return - List<OrderRemedyInfo>
            与已购买商品匹配的订单
     */
    suspend fun consumePurchased(
            purchases: List<Purchase>,
            remediation: List<OrderRemedyInfo>
    ): List<OrderRemedyInfo> {
        // Keeps only purchaseState 1, which is PURCHASED. Pending purchases are left alone and are
        // never consumed here.
        val consumePurchased: ArrayList<Purchase> = ArrayList<Purchase>()
        for (purchase in purchases) {
            if (purchase.purchaseState == 1) {
                consumePurchased.add(purchase)
            }
        }

        if (consumePurchased.isEmpty()) {
            warn(
                logger,
                "no purchase was PURCHASED"
            )
            return emptyList()
        } else {
            // One permit per purchase to consume, and each launched consume calls release once on
            // its client-present path.
            val semaphore = CoroutineSemaphore(
                consumePurchased.size
            )
            val remediationRet = ArrayList<OrderRemedyInfo>()
            for (purchase in consumePurchased) {
                // Matching compares the purchase's first SKU with the order item's SKU, and the
                // first matching order wins. If two purchases share a SKU, both match the same
                // order, and it is added to the result twice.
                val order = remediation.firstOrNull { it.orderInfo.getItem().getSku() == purchase.skus.first() }
                if (order != null) {
                    info(
                        logger,
                        "consume purchase:$purchase, order:$order"
                    )
                    // consumePurchase returns as soon as its coroutine is launched, so the order
                    // state is set before the consume outcome is known, and whatever that outcome
                    // turns out to be.
                    consumePurchase(
                        purchase,
                        semaphore
                    )

                    order.orderState = 2
                    // 补充缺失的收据信息
                    if (order.receiptInfo == null) {
                        // The receipt is built from the purchase itself; the product id is taken
                        // from products[0], while the match above used skus.
                        val googlePlayReceipt = Pay.GooglePlayReceipt.newBuilder()
                            .setPackageName(purchase.packageName)
                            .setProductId(purchase.products[0])
                            .setPurchaseToken(purchase.purchaseToken)
                            .setSkuType(BillingClient.SkuType.INAPP)
                            .build()
                        order.receiptInfo = Pay.PayCallbackReq.newBuilder()
                            .setGooglePlayReceipt(googlePlayReceipt)
                            .build()
                    }
                    remediationRet.add(order);
                } else {
                    info(
                        logger,
                        "consume purchase:$purchase"
                    )
                    // Purchased items without a matching order are still consumed but are not
                    // included in the returned list.
                    consumePurchase(purchase, semaphore)
                }
            }
            // Suspends on the same semaphore the launched consumes release, after all of them have
            // been started.
            semaphore.acquire()
            return remediationRet
        }
    }

    /**
     * Not a suspend function: it fires a tracking event, builds the consume params, and launches
     * the actual consume in the background.
     */
    fun consumePurchase(purchase: Purchase, semaphore: CoroutineSemaphore) {
        val orderId = purchase.orderId
        val logParams = "consume purchase, order id:" + orderId
        info(logger, logParams)
        BillingReporter.Tracker2.track(
            getUid(),
            getPayMid(),
            "billing_auto_consume",
            purchase.products[0],
            purchase.purchaseToken,
            "",
            ""
        )
        val purchaseToken = purchase.purchaseToken
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // A fresh scope on every call, so the consume is not cancelled when the caller's coroutine
        // is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            val billingClient = BillingClientManager.getConnectedClient()
            if (billingClient != null) {
                val timeoutMillis = 10000L
                // The callback is bridged through a CompletableDeferred. If it does not arrive
                // within 10 s, the block yields null, and a late callback then completes a
                // deferred that nothing awaits.
                val retResult = withTimeoutOrNull(timeoutMillis) {
                    CompletableDeferred<ConsumeResult>().apply {
                        billingClient.consumeAsync(params) { billingResult, token ->
                            complete(ConsumeResult(billingResult, token))
                        }
                    }.await()
                }
                // A timeout is reported with code -1 and the limit in the message, so it can be
                // told apart from real billing failures.
                if (retResult == null) {
                    info(logger, "consume timeout")
                    BillingReporter.Tracker2.track(
                        getUid(),
                        getPayMid(),
                        "billing_auto_consume_fail",
                        purchase.products[0],
                        purchase.purchaseToken,
                        "-1",
                        "timeout:" + timeoutMillis
                    )
                } else {
                    val billingResult = retResult.billingResult
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        info(
                            this@PurchaseConsumer.logger,
                            "consume suc"
                        )
                        BillingReporter.Tracker2.track(
                            getUid(),
                            getPayMid(),
                            "billing_auto_consume_suc",
                            purchase.products[0],
                            purchase.purchaseToken,
                            "",
                            ""
                        )
                    } else {
                        info(
                            this@PurchaseConsumer.logger,
                            "consume fail code:" + billingResult.responseCode + ", msg:" + billingResult.debugMessage
                        )
                        // A failure reports the whole BillingResult text as the code field and the
                        // debug message separately.
                        BillingReporter.Tracker2.track(
                            getUid(),
                            getPayMid(),
                            "billing_auto_consume_fail",
                            purchase.products[0],
                            purchase.purchaseToken,
                            billingResult.toString(),
                            billingResult.debugMessage
                        )
                    }
                }
            } else {
                info(logger, "billing client is null before consume.")
                ReportManager.getInstance().report(
                    AnalyticsEvents.getContext(),
                    "billing_error",
                    getUid() ?: "",
                    "game_pay_mid",
                    getPayMid() ?: "",
                    "pay_channel",
                    "google_play",
                    "pay_sdk_anm",
                    "pay_sdk",
                    "err_code",
                    "",
                    "msg",
                    "billing client is null before consume."
                )
                // the semaphore is not released on this path
                return@launch
            }

            // Reached after a timeout, a success or a failure; only the null-client branch above
            // returns early.
            semaphore.release()
        }
    }

    /**
     * Turns the callback-based query into a single suspend call that returns the result together
     * with the purchase list.
     */
    private suspend fun queryPurchases(productType: String): Pair<BillingResult, List<Purchase>> {
        val billingClient = BillingClientManager.getConnectedClient()
        if (billingClient != null) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()
            return suspendCancellableCoroutine { cont ->
                billingClient.queryPurchasesAsync(
                    queryPurchasesParams, object : PurchasesResponseListener {
                        override fun onQueryPurchasesResponse(
                            billingResult: BillingResult,
                            list: List<Purchase>
                        ) {
                            // Resumes only while the continuation is still active, so a response
                            // arriving after cancellation is dropped instead of resuming it.
                            if (cont.isActive) {
                                cont.resume(Pair(billingResult, list))
                            }
                        }
                    }
                )
            }
        } else {
            error(logger, "billing is null before queryPurchasesAsync.")
            // Builds a synthetic result with code -1, so callers treat a missing client as a
            // failed query with no purchases.
            val fakeResult = BillingResult.newBuilder()
                .setResponseCode(-1)
                .setDebugMessage("")
                .build()
            return Pair(fakeResult, emptyList())
        }
    }
}
