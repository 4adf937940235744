/*
 * Relays each GameRoomEnterInfo from the channel to the event handler as a
 * RenterMatchGameRoomEvent, receiving only while the owner is RESUMED.
 */
package app.home.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.EventHandler
import app.pagecache.PublishEvent

class GameRoomEnterLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val eventFlow: Channel<GameRoomEnterInfo>,
    private val eventSink: EventHandler<PublishEvent>
) {
    suspend fun launch() {
        // Cancels this block when the owner drops below RESUMED and reruns it on resume, so launch
        // suspends until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                val info = eventFlow.receive()
                AppLogger.instance.d("HomeEventQueueHolder", "renterMatchGameRoom $info")
                eventSink.handle(PublishEvent.RenterMatchGameRoomEvent(info))
            }
        }
    }
}
