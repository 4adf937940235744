package app.tracking

/** Where app.misc2.EventTracker hands a sent event second (app.analytics.FacebookEventReporter). */
interface EventSink {
    fun logEvent(key: String, value: HashMap<String, String>)
}
