/*
 * Turns each non-null VideoCardGetInfo from the channel into a VideoCardGetDialogEvent for the
 * event handler, then flags the video card as visible on the remote source, receiving only while
 * the owner is RESUMED.
 */
package app.home.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.live.darling.data.model.wallet.VideoCardGetInfo
import app.di.ServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import app.logging.AppLogger
import app.pagecache.EventHandler
import app.pagecache.PublishEvent

class RewardEventLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val eventFlow: Channel<VideoCardGetInfo?>,
    private val eventSink: EventHandler<PublishEvent>
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                val info = eventFlow.receive() ?: continue
                AppLogger.instance.info("HomeEventQueueHolder", "registerReward $info")
                eventSink.handle(PublishEvent.VideoCardGetDialogEvent(info))
                // Set after the event is handed off, once per item, and null items skip both
                // steps.
                ServiceLocator.getRemoteSource().setVideoCardVisible(true)
            }
        }
    }
}
