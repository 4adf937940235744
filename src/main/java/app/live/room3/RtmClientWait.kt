/*
 * Joins the RTM channel for a room fragment, or logs and retries through the fragment after a
 * delay when no client exists yet.
 */
package app.live.room3

import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.rtm.RtmClientHolder

internal suspend fun RtmClientWait(tag: String,
        fragment: AbstractRoomFragment<*>,
        count: Int
):
        Unit {

            val rtm = RtmClientHolder.client
    if (rtm != null) {
        rtm.join(tag) {
            // The join result is handled in the fragment's lifecycle scope with the same count and
            // tag.
            fragment.lifecycleScope.launch {
                RtmJoinRetry(it, fragment, count, tag)
            }

        }
    } else {
        AppLogger.instance.log("AbstractRoomFragment", "no rtm client $count")

        if (count > 0) {
            // wait for the rtm client before retrying
            delay(2000)
            // This passes count - 1, so a call with count 1 hands on 0, and then this branch stops
            // waiting.
            fragment.requestRoomAction(count - 1, tag)
        }
    }
}
