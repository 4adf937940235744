package app.avatar

import app.misc2.EventTracker

/** The me page's click report: one event per tapped entry, with the page it was tapped from. */
object SpayTracker {
    fun track(item: String, from: String = "me") {
        EventTracker("me_click").put("item", item).put("from", from).send()
    }
}
