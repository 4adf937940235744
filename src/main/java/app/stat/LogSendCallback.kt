/*
 * Handles the result of one log upload by posting a task to AnalyticsMessages from each Retrofit
 * callback, so the result is processed by that queue. A response counts as success only when the
 * HTTP call succeeded and the body reports success. Then the stored entry is deleted from the
 * statistics database and the send permit is released. Otherwise the permit is released and, if
 * the network is up, a flush is requested. Transport errors go to LogSendFailureTask with this
 * callback.
 */
package app.stat

import app.device.NetworkUtils
import app.runtime.AppRuntime
import com.live.darling.libs.statistics.db.StatisticsDataBase
import local.cache.CacheEntry
import statlog.StatLog
import network.response.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Semaphore

class LogSendCallback(
    val logStore: CacheEntry,
    val sendPermit: Semaphore
) : Callback<ApiResponse<Any>> {

    inner class LogSendTask(private val response: Response<ApiResponse<Any>>) : Runnable {
        override fun run() {
            // A null body makes the safe call yield null, which is not true, so it takes the
            // failure branch.
            if (response.isSuccessful && response.body()?.isSuccess == true) {
                StatisticsDataBase.sync {
                    // The row is looked up by its time index first. Only when that removes no rows
                    // (a result of 0 or less) is the same data JSON used as a fallback match.
                    if (deleteByTimeIndex(logStore.timeIndex) <= 0) {
                        deleteByDataJson(logStore.dataJson)
                    }
                }
                StatLog.log("--StatManager-- send log to server 😊success")
                // The permit is released before checkThreadPoolStatus runs, so a waiting send can
                // acquire it.
                sendPermit.release()
                StatManager.checkThreadPoolStatus()
                StatLog.log("report success")
            } else {
                // The permit is released on this path too, so a rejected upload does not block
                // later sends.
                sendPermit.release()
                StatLog.log("--StatManager-- send log to server 🙁fail =$response").also {
                    if (NetworkUtils.isNetworkAvailable(AppRuntime.context)) {
                        // The flush is skipped while offline.
                        AnalyticsMessages.instance.flush(AppRuntime.config.flushIntervalMillis, false)
                    }
                }
                StatLog.log("report failure")
            }
        }
    }

    override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
        AnalyticsMessages.instance.post(LogSendTask(response))
    }

    override fun onFailure(call: Call<ApiResponse<Any>>, throwable: Throwable) {
        AnalyticsMessages.instance.post(LogSendFailureTask(this))
    }
}
