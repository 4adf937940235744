package app.report

import app.misc2.EventTracker

/** The APM events of the log upload and the feedback (fl_apm_*): one stat event with its params. */
object ReportUtil {
    @JvmStatic
    fun reportEvent(name: String, params: Map<*, *>) {
        val event = EventTracker(name)
        for ((key, value) in params) {
            if (key != null) event.put(key.toString(), value?.toString())
        }
        event.send()
    }

    @JvmStatic
    fun track(name: String, vararg params: Pair<String, String>) = reportEvent(name, mapOf(*params))
}
