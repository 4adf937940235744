/*
 * Sends events to Firebase Analytics as Bundles of string parameters. Errors are caught and logged
 * under the StatisticHelper tag rather than thrown.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import app.logging.AppLogger
import app.tracking.EventReporter

class FirebaseEventReporter : EventReporter {

    /**
     * Created on first use. A failed creation is caught in logEvent and tried again at the next
     * event.
     */
    private val firebaseAnalytics by lazy {
        FirebaseAnalyticsFactory.create()
    }

    override fun logEvent(key: String, value: HashMap<String, String>) {
        runCatching {
            val bundleOf = Bundle()
            for ((entryKey, entryValue) in value) {
                bundleOf.putString(entryKey, entryValue)
            }
            firebaseAnalytics.logEvent(key, bundleOf)
        }.onFailure {
            AppLogger.instance.log("StatisticHelper", Log.getStackTraceString(it))
        }
    }
}
