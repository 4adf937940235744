package app.discover

import androidx.compose.material.v1_2
import androidx.compose.ui.layout.j0_2
import com.live.darling.data.network.WebUrls
import app.logging.AppLogger

/**
 * A single shared instance, so every unlock button uses the same click handler.
 */
internal object UnlockClickAction : () -> Unit {
    override fun invoke() {
        v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
        val tracker = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:nearby_unlock_click",
            "nearby_unlock_click"
        )
        // The priority is set before send so it applies to this event.
        tracker.priority = 0
        tracker.send()
    }
}
