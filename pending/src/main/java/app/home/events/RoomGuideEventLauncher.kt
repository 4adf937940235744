package app.home.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.AppGlobals
import com.live.darling.data.model.call.HotRoomGuide
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.EventHandler
import app.pagecache.PublishEvent

class RoomGuideEventLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val eventFlow: Channel<HotRoomGuide>,
    private val eventSink: EventHandler
) {
    suspend fun launch() {
        // Runs only while resumed; events sent meanwhile stay queued until the next resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                val info = eventFlow.receive()
                AppLogger.instance.info("HomeEventQueueHolder", "roomGuide $info")
                // Looked up per event; a missing implementation throws and ends collection.
                val matchService = AppGlobals.registry.find(MatchStateService::class.java)
                    ?: error("Need impl ${MatchStateService::class.java.simpleName} interface")
                // While the match ball shows, the guide is consumed and dropped, not re-queued.
                if (!matchService.matchState.value.isShowMatchBall) {
                    eventSink.handle(PublishEvent.HotRoomGuideEvent(info))
                }
            }
        }
    }
}
