package app.stat

import android.os.Handler
import android.os.HandlerThread
import app.log2.LogBuffer
import app.runtime.AppRuntime
import com.google.gson.Gson
import com.live.darling.libs.statistics.db.StatisticsDataBase
import local.cache.CacheEntry

/**
 * The queue stat events are handed to, worked on its own thread in the order they came: each
 * event joins the current batch (LogBuffer); a full or old batch, each one when the upload is
 * realtime, and else the batch a flush interval after its first event, is stored in the
 * statistics database and StatManager sends what is stored.
 */
class AnalyticsMessages private constructor() {
    private val handler = Handler(HandlerThread("AnalyticsMessages").apply { start() }.looper)
    private val buffer = LogBuffer()

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun setData(priority: Int, params: Map<String, String>) {
        val event = HashMap(params)
        post {
            val first = buffer.isEmpty()
            buffer.addLog(event)
            if (buffer.shouldFlush() || AppRuntime.config.realtime) flush(0L, false)
            else if (first) flush(AppRuntime.config.flushIntervalMillis, false)
        }
    }

    /** After [delay] ms: the batch so far is stored, then the stored batches are sent. */
    fun flush(delay: Long, force: Boolean) {
        handler.postDelayed({
            if (!buffer.isEmpty()) {
                val entry = CacheEntry()
                entry.timeIndex = System.currentTimeMillis()
                entry.dataJson = Gson().toJson(buffer)
                StatisticsDataBase.sync { insert(entry) }
                buffer.clear()
            }
            StatManager.checkThreadPoolStatus()
        }, delay)
    }

    companion object Holder {
        @JvmField
        val lazyInstance: Lazy<AnalyticsMessages> = lazy { AnalyticsMessages() }

        @JvmStatic
        val instance: AnalyticsMessages by lazyInstance
    }
}
