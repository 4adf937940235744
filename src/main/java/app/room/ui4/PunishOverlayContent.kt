package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class PunishOverlayContent(private val owner: RoomPunishFragment) : @Composable () -> Unit {
    /**
     * A new PunishEventOverlay is built on each run. It reads punishEvent itself, so a null event
     * yields empty content.
     */
    @Composable
    override fun invoke() {
        // The theme's colour scheme, shapes and typography are left at their defaults.
        MaterialTheme(content = { PunishEventOverlay(owner)() })
    }
}
