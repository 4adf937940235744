package app.stat

import app.log2.LogBuffer
import app.network5.LogApi
import app.network5.LogServiceHolder
import app.runtime.AppRuntime
import com.google.gson.Gson
import com.live.darling.libs.statistics.db.StatisticsDataBase
import local.cache.CacheEntry
import logupload.LogManager
import java.util.concurrent.Semaphore

/**
 * Sends the stat batches stored in the statistics database to the log server, the top one
 * (queryTop's order) at a time: LogSendCallback releases the permit, deletes a batch that arrived and asks for
 * the next one.
 */
object StatManager {
    private val sendPermit = Semaphore(1)

    /** Sends the top stored batch, unless one is on its way; waits for the upload's config first. */
    @JvmStatic
    fun checkThreadPoolStatus() {
        LogManager.configReady.block()
        if (!sendPermit.tryAcquire()) return
        var stored: CacheEntry? = null
        StatisticsDataBase.sync { stored = queryTop(1).firstOrNull() as CacheEntry? }
        val entry = stored ?: return sendPermit.release()
        val config = AppRuntime.config
        val log = Gson().fromJson(entry.dataJson, LogBuffer::class.java).toLogString()
        (LogServiceHolder.getLogApi() as LogApi).fetchLog(config.host + config.path, log)
            .enqueue(LogSendCallback(entry, sendPermit))
    }
}
