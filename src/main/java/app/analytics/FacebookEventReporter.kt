/*
 * Forwards analytics events to the Facebook app-events logger as string Bundles, catching and
 * logging any failure.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import app.logging.AppLogger
import app.tracking.EventSink

class FacebookEventReporter : EventSink {

    /**
     * Kept as a Lazy and read through value, so the logger is only built when the first event
     * arrives.
     */
    private val eventLogger = lazy { FacebookLoggerFactory.create() }

    override fun logEvent(key: String, value: HashMap<String, String>) {
        runCatching {
            val bundleFromMap = Bundle()
            for ((entryKey, entryValue) in value) {
                bundleFromMap.putString(entryKey, entryValue)
            }
            eventLogger.value.logEvent(key, bundleFromMap)
        }.onFailure {
            AppLogger.instance.log("StatisticHelper", Log.getStackTraceString(it))
        }
    }
}
