/*
 * Looks for a process the ActivityManager reports as not responding under this app's uid, and
 * records the main thread's stack as a JSON array of frame strings. The trace goes into a new
 * InstrumentData only when it differs from the last stored one and AppUtils.isFacebookStackThread
 * accepts the main thread. Any throwable goes to CrashShield, and calls return at once whenever
 * CrashShield.isReported is true for this class.
 */
package analytics.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.analytics2.SerialQueue
import app.crash.CrashShield
import app.storage.AppUtils
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    private val uid = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var lastStackTrace: String = ""
    private val reportQueue = SerialQueue(1)

    @Suppress("DEPRECATION")
    fun reportAnr(activityManager: ActivityManager) {
        if (CrashShield.isReported(AnrDetector::class.java)) {
            return
        }
        try {
            // A null error-state list ends the call with nothing reported.
            for (process in activityManager.processesInErrorState ?: return) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid) {
                    continue
                }
                val mainLooper = Looper.getMainLooper()
                val mainThread = mainLooper.thread
                val stackTrace =
                    mainThread.stackTrace
                val trace = JSONArray().run {
                    stackTrace.forEach {
                        put(it.toString())
                    }
                    toString()
                }
                if (trace != lastStackTrace) {
                    if (AppUtils.isFacebookStackThread(mainThread)) {
                        val cause = process.shortMsg
                        // Stored only when a report is made, so a trace rejected by the thread
                        // check is checked again on the next call.
                        lastStackTrace = trace

                        val instrumentData = InstrumentData(cause, trace)
                        instrumentData.b()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(AnrDetector::class.java, e)
        }
    }
}
