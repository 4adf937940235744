package app.stat

import app.device.NetworkUtils
import app.runtime.AppRuntime
import c40.b_2
import c40.d_2
import c40.k0_2
import com.live.darling.libs.statistics.db.StatisticsDataBase
import local.cache.CacheEntry
import logging.LogBuffer
import logging.StatLog
import network.response.ApiResponse
import java.util.concurrent.Semaphore

/**
 * Shared callback for one log upload; the permit is released on both the success and the failure
 * path.
 */
class LogSendCallback(
    val logStore: CacheEntry,
    val sendPermit: Semaphore
) : d_2<ApiResponse<Any>> {

    inner class LogSendTask(private val response: k0_2<ApiResponse<Any>>) : Runnable {
        override fun run() {
            // Success needs both a successful response and a body flagged successful; a null body
            // counts as failure.
            if (response.b() && response.b?.isSuccess == true) {
                StatisticsDataBase.sync {
                    // If deleting by time index removes no rows, the sent entry is deleted by its
                    // JSON payload instead.
                    if (deleteByTimeIndex(logStore.timeIndex) <= 0) {
                        deleteByDataJson(logStore.dataJson)
                    }
                }
                StatLog.log("--StatManager-- send log to server 😊success")
                sendPermit.release()
                StatManager.checkThreadPoolStatus()
                LogBuffer.log("report success")
            } else {
                sendPermit.release()
                StatLog.log("--StatManager-- send log to server 🙁fail =$response").also {
                    // A failed send triggers a retry flush only while the network is reachable.
                    if (NetworkUtils.isNetworkAvailable(AppRuntime.accessor.context)) {
                        AnalyticsMessages.instance.flush(AppRuntime.accessor.config.flushTarget, false)
                    }
                }
                LogBuffer.log("report failure")
            }
        }
    }

    override fun F0(call: b_2<ApiResponse<Any>>, response: k0_2<ApiResponse<Any>>) {
        // The response is handled as a task on the AnalyticsMessages queue, not on the calling
        // thread.
        AnalyticsMessages.instance.post(LogSendTask(response))
    }

    override fun a(throwable: Throwable) {
        AnalyticsMessages.instance.post(LogSendFailureTask(this))
    }
}
