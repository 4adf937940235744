/*
 * Keeps one shared Play Billing client connected and reports the outcome of each connection.
 * getConnectedClient returns the client unchanged when isReady() is true; otherwise it calls
 * connect. connect holds a Mutex, suspends on startConnection and resumes with true or false from
 * the listener's callbacks. The listener logs and reports success, failure and disconnection,
 * prefixing each message with connectCount. billingClient must be assigned before either method is
 * called.
 */
package app.billing2

import app.report.ReportConfig
import analytics.ReportManager
import app.logging.Logger2
import app.billing.BillingReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.pay.lifecycle.AnalyticsEvents
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

object BillingClientManager {

    lateinit var billingClient: BillingClient
    var connectCount = 0
    @JvmField
    val logger = Logger2.LogTag("BillingClientManager")
    private val connectMutex = Mutex()

    /**
     * Reads ReportConfig.config.mid on the first access of value and keeps that result for every
     * later report.
     */
    val userId = lazy {
        ReportConfig.config.mid
    }

    suspend fun getConnectedClient(): BillingClient? {
        // The existing client is reused when isReady() reports it ready. Otherwise one connect attempt
        // is made.
        if (billingClient.isReady) {
            return billingClient
        }
        if (connect()){
            return billingClient
        }
        return null
    }

    suspend fun connect(): Boolean {
        // Runs attempts one at a time: a second caller suspends here until the first attempt has
        // resumed, then starts its own connection.
        connectMutex.lock()
        try {
            val result = suspendCancellableCoroutine<Boolean> { continuation ->
                Logger2.info(logger, "connect billing client.")
                billingClient.startConnection(SuspensionBillingClientStateListener(continuation))
            }
            // Skipped when the coroutine is cancelled while waiting, because the suspend call then
            // throws. The first completed attempt logs with count 0 and leaves the count at 1.
            connectCount ++
            return result
        } finally {
            connectMutex.unlock()
        }
    }

    class SuspensionBillingClientStateListener(private val continuation: CancellableContinuation<Boolean>) : BillingClientStateListener {

        override fun onBillingSetupFinished(result: BillingResult) {

            // A response code of 0 means OK in the Play Billing library; any other code is treated
            // as a failed setup.
            if (result.responseCode == 0) {
                Logger2.info(logger, "$connectCount,billing client set up finished.")
                val uid = ReportConfig.config.uidProvider.getUid()
                val mid = userId.value
                val msg = "$connectCount,billing service connected."
                ReportManager.getInstance()
                    .report(
                        AnalyticsEvents.getContext(), "billing_reconnect_suc", uid ?: "", "game_pay_mid", mid ?: "",
                        "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "msg", msg
                    )
                // The listener can get more callbacks after it has resumed. The isActive check
                // keeps those later callbacks from resuming a continuation that was already
                // resumed or cancelled.
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } else {
                Logger2.error(logger, "$connectCount,connect billing client fail. code: ${result.responseCode} msg: ${result.debugMessage}")
                BillingReporter.report(
                    ReportConfig.config.uidProvider.getUid(),
                    userId.value,
                    result.responseCode.toString(),
                    "$connectCount,${result.debugMessage}"
                )
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            Logger2.info(logger, "billing service disconnected.")
            BillingReporter.report(
                ReportConfig.config.uidProvider.getUid(),
                userId.value,
                null,
                "$connectCount,billing service disconnected."
            )
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
}
