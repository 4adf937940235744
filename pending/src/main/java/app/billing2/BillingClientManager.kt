package app.billing2

import analytics.DimensionUtils
import analytics.ReportManager
import applog.AppLog
import app.billing.BillingReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import context.AppContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

object BillingClientManager {

    /**
     * Must be assigned before getConnectedClient or connect runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    var connectCount = 0
    private val logger = AppLog.LogTag("BillingClientManager")
    private val connectMutex = Mutex()

    val userId = lazy {
        DimensionUtils.config.mid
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
        // Serializes attempts so only one listener is pending at a time. Waiting callers still run
        // their own attempt after the lock frees.
        connectMutex.lock()
        try {
            // Suspends until the listener resumes with true or false; cancelling the caller ends
            // the wait.
            val result = suspendCancellableCoroutine<Boolean> { continuation ->
                AppLog.info(logger, "connect billing client.")
                billingClient.startConnection(SuspensionBillingClientStateListener(continuation))
            }
            // Counts finished attempts, success or failure; a cancelled wait throws first and is
            // not counted.
            connectCount ++
            return result
        } finally {
            connectMutex.unlock()
        }
    }

    class SuspensionBillingClientStateListener(private val continuation: CancellableContinuation<Boolean>) : BillingClientStateListener {

        override fun onBillingSetupFinished(result: BillingResult) {

            // Code 0 is the only success.
            if (result.responseCode == 0) {
                AppLog.info(logger, "$connectCount,billing client set up finished.")
                val uid = DimensionUtils.config.uidProvider.uid
                val mid = userId.value
                val msg = "$connectCount,billing service connected."
                ReportManager.getInstance()
                    .reportEvent(
                        AppContext.get(), "billing_reconnect_suc", uid ?: "", "game_pay_mid", mid ?: "",
                        "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "msg", msg
                    )
                // The listener can fire after cancellation or after an earlier resume; resuming a
                // continuation twice throws.
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } else {
                AppLog.error(logger, "$connectCount,connect billing client fail. code: ${result.responseCode} msg: ${result.debugMessage}")
                BillingReporter.report(
                    DimensionUtils.config.uidProvider.uid,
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
            AppLog.info(logger, "billing service disconnected.")
            BillingReporter.report(
                DimensionUtils.config.uidProvider.uid,
                userId.value,
                null,
                "$connectCount,billing service disconnected."
            )
            // A disconnect after setup finds the continuation already resumed, so it is only
            // reported.
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
}
