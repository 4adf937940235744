/*
 * Relays each HotRoomGuide from the channel to the event handler as a HotRoomGuideEvent while the
 * owner is RESUMED, unless the match ball is currently shown.
 */
package app.home.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import call.control.MatchManager
import com.live.darling.data.model.call.HotRoomGuide
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.EventHandler
import app.pagecache.PublishEvent

class RoomGuideEventLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val eventFlow: Channel<HotRoomGuide>,
    private val eventSink: EventHandler<PublishEvent>
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                val info = eventFlow.receive()
                AppLogger.instance.info("HomeEventQueueHolder", "roomGuide $info")
                val matchService = MatchManager
                // The guide is received and logged either way, and when the match ball is showing
                // it is dropped rather than held for later.
                if (!matchService.currentMatchState().isShowMatchBall) {
                    eventSink.handle(PublishEvent.HotRoomGuideEvent(info))
                }
            }
        }
    }
}
