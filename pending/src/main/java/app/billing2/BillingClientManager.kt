package app.billing2

import analytics.DimensionUtils
import analytics.ReportManager
import applog.AppLog
import app.billing.BillingReporter
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import context.AppContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import payment.PaymentClient
import payment.PaymentClientStateListener

object BillingClientManager {

    /**
     * Must be assigned before getConnectedClient or connect runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: a_2
    var connectCount = 0
    private val logger = AppLog.LogTag("BillingClientManager")
    private val connectMutex = Mutex()

    val userId = lazy {
        DimensionUtils.config.mid
    }

    suspend fun getConnectedClient(): PaymentClient? {
        // The existing client is reused when e() reports it ready. Otherwise one connect attempt
        // is made.
        if (billingClient.e()) {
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
                billingClient.f(SuspensionBillingClientStateListener(continuation))
            }
            // Counts finished attempts, success or failure; a cancelled wait throws first and is
            // not counted.
            connectCount ++
            return result
        } finally {
            connectMutex.unlock()
        }
    }

    class SuspensionBillingClientStateListener(private val continuation: CancellableContinuation<Boolean>) : PaymentClientStateListener {

        override fun onSetupFinished(result: c_2) {

            // Code 0 is the only success.
            if (result.a == 0) {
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
                AppLog.error(logger, "$connectCount,connect billing client fail. code: ${result.a} msg: ${result.b}")
                BillingReporter.report(
                    DimensionUtils.config.uidProvider.uid,
                    userId.value,
                    result.a.toString(),
                    "$connectCount,${result.b}"
                )
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        }

        override fun onServiceDisconnected() {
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
