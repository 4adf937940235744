package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.pagecache.NotifyFlows
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** The app's misc event channel under the name its readers use. */
object EventChannels {
    val eventChannel: Channel<Any> get() = NotifyFlows.MiscFlows.eventChannel
}

/**
 * Runs [block] for every event the channel delivers while [owner]'s lifecycle lives (the swipe
 * page redraws its cards, whose photos blur or clear with the user's state).
 */
fun Channel<Any>.onReceivePhotoBlur(owner: LifecycleOwner, block: (Any) -> Unit) {
    val channel = this
    owner.lifecycleScope.launch {
        for (event in channel) block(event)
    }
}
