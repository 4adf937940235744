/*
 * Relays each non-null MatchUserPopInfo from the channel to the event handler as a
 * MatchUserPopEvent, receiving only while the owner is RESUMED.
 */
package app.home.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.live.darling.data.model.user.MatchUserPopInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.EventHandler
import app.pagecache.PublishEvent

class MatchFriendPopLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val eventFlow: Channel<MatchUserPopInfo?>,
    private val eventSink: EventHandler<PublishEvent>
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                // A null item is taken off the channel and dropped without logging or publishing,
                // and the loop waits for the next one.
                val info = eventFlow.receive() ?: continue
                AppLogger.instance.d("HomeEventQueueHolder", "matchFriendPop $info")
                eventSink.handle(PublishEvent.MatchUserPopEvent(info))
            }
        }
    }
}
