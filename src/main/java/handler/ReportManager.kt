/*
 * Collects per-URL connection statistics in memory and sends them in batches as JSON. report()
 * adds one call to a RayReport keyed by url, updating a connection-kind counter, a latency bucket
 * and the total. When the cache reaches 200 urls it calls upload() at once. Otherwise
 * scheduleUpload() posts message 9999 to a ReportHandler on its own thread. upload() is
 * synchronized, may discard the batch after a random draw, serializes the records, enqueues the
 * request and clears the cache on success. Its finally block always schedules the next attempt.
 */
package handler

import android.os.HandlerThread
import app.device.JsonUtils
import app.device.info.NetworkInfoManager
import app.reportapi.ReportApi
import app.reportapi.ReportApiFactory
import app.reportdata.RayReport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * 攒满200条后进行一次上报
 */
object ReportManager {

    /**
     * Holds one RayReport per distinct url, so size counts urls, not calls.
     */
    private val cache = ConcurrentHashMap<String, RayReport>()

    /**
     * Computed once from userAgent plus language, so later config changes are not seen; a blank
     * value turns off both report() and upload().
     */
    val appId: Lazy<String> = lazy {
        NetworkInfoManager.requireNetworkConfig().userAgent + NetworkInfoManager.requireNetworkConfig().language
    }

    /**
     * The handler thread is created and started on first access only.
     */
    private val handler: Lazy<ReportHandler> = lazy {
        ReportHandler(HandlerThread("com.live.darling.libs.nettier.publish.report.ReportHandler", 1).run {
            start()
            looper
        })
    }

    fun report(
        url: String,
        inconstantConn: Boolean? = null,
        http1Conn: Boolean? = null,
        http2Conn: Boolean? = null,
        gap: Long
    ) {
        if (appId.value.isBlank()) {
            return
        }
        val rayReport = cache[url] ?: RayReport()
        // Only the first true flag is counted, and null counts as false; with no true flag, no
        // connection counter changes.
        when {
            inconstantConn ?: false -> rayReport.inconstantConnCount = rayReport.inconstantConnCount + 1
            http1Conn ?: false -> rayReport.http1ConnCount = rayReport.http1ConnCount + 1
            http2Conn ?: false -> rayReport.http2ConnCount = rayReport.http2ConnCount + 1
        }
        // A gap of 350 lands in gap201To500Count, while a negative gap falls through to the
        // over-5000 bucket.
        when (gap) {
            in 0..200L -> {
                rayReport.gap0To200Count = rayReport.gap0To200Count + 1
            }

            in 201..500L -> {
                rayReport.gap201To500Count = rayReport.gap201To500Count + 1
            }

            in 501..1000L -> {
                rayReport.gap501To1000Count = rayReport.gap501To1000Count + 1
            }

            in 1001..2000L -> {
                rayReport.gap1001To2000Count = rayReport.gap1001To2000Count + 1
            }

            in 2001..5000L -> {
                rayReport.gap2001To5000Count = rayReport.gap2001To5000Count + 1
            }

            else -> {
                rayReport.gapOver5000Count = rayReport.gapOver5000Count + 1
            }
        }
        rayReport.totalCount = rayReport.totalCount + 1
        rayReport.url = url
        cache[url] = rayReport

        // The limit counts distinct urls, so repeated calls to one url never trigger this upload.
        if (cache.size >= 200) {
            upload()
        }
    }

    /**
     * Because of the hasMessages check, at most one delayed 9999 message is pending at a time.
     */
    fun scheduleUpload(delay: Long) {
        if (handler.value.hasMessages(9999).not()) {
            handler.value.sendEmptyMessageDelayed(9999, delay)
        }
    }

    @Synchronized
    fun upload() {
        try {
            if (cache.isEmpty()) {
                return
            }
            // readTimeout is compared with a draw from 0 to 100; with readTimeout 30 and a draw of
            // 70, the whole batch is dropped without sending.
            if (NetworkInfoManager.requireNetworkConfig().readTimeout < Random.nextInt(101)) {
                cache.clear()
                return
            }

            val buffer = mutableListOf<RayReport>()
            cache.forEach { (_, rayReport) ->
                buffer.add(rayReport)
            }
            val reportContent = JsonUtils.toJson(buffer.toList())

            if (reportContent.isBlank()) {
                return
            }
            if (appId.value.isBlank()) {
                return
            }
            (ReportApiFactory.create(NetworkInfoManager.requireNetworkConfig().userAgent) as ReportApi)
                .report(appId.value, reportContent, "1")
                .enqueue(object : Callback<Unit> {
                    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                        // The cache is cleared only on a successful response, and this also
                        // removes records added after the request was enqueued.
                        if (response.isSuccessful) {
                            cache.clear()
                        }
                    }

                    override fun onFailure(call: Call<Unit>, e: Throwable) {}
                })
        } catch (e: Exception) {
        } finally {
            // finally also runs after the early returns, so every call reschedules itself
            // connectTimeout seconds later.
            scheduleUpload(NetworkInfoManager.requireNetworkConfig().connectTimeout * 1000L)
        }
    }
}
