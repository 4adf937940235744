package events

import app.flow3.EventEmitter

/** Events a user's profile page sends to the page that opened it. */
object ProfileEvents {
    /** The profile opened from a swipe card: its pass (false) or like (true) chip tapped. */
    object Swipe {
        val liked = EventEmitter<Boolean>()
    }
}
