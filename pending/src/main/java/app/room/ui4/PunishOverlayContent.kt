package app.room.ui4

import androidx.compose.runtime.Composer
import lambdas.trackedComposable

class PunishOverlayContent(private val owner: RoomPunishFragment) :
    Function2<Composer, Int, Unit> {
    /**
     * A new PunishEventOverlay is built on each run. It reads punishEvent itself, so a null event
     * yields empty content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            // The first three arguments are left null.
            androidx.compose.material3.x_2.a(
                null,
                null,
                null,
                trackedComposable(composer, -1247230042, PunishEventOverlay(owner)),
                composer,
                3072,
                7
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
