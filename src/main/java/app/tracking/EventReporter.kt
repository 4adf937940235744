package app.tracking

/** Where app.misc2.EventTracker hands a sent event first (app.analytics.FirebaseEventReporter). */
interface EventReporter {
    fun logEvent(key: String, value: HashMap<String, String>)
}
