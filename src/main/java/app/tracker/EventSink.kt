package app.tracker

import app.event.BaseEvent
import app.locator.ServiceLocator
import app.symbols.EventTracker

/** Sends a network report event, when it is reportable, as a stat event of its name and params. */
object EventSink {
    @JvmStatic
    fun report(event: BaseEvent) {
        if (!event.isReportable()) return
        val tracker = ServiceLocator.get(EventTracker::class.java)
            ?: throw IllegalStateException("Need impl " + EventTracker::class.java.simpleName + " interface")
        tracker.createEvent(event.eventName).putAll(event.params).send()
    }
}
