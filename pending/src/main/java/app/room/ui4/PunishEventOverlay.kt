package app.room.ui4

import androidx.compose.runtime.Composer

class PunishEventOverlay : Function2<Composer, Int, Unit> {
    private val owner: RoomPunishFragment

    constructor(owner: RoomPunishFragment) {
        this.owner = owner
    }

    /**
     * Only a masked value of 2 may skip. For example, changed 2 or 6 can skip, while 0 or 3 always
     * runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            val evt = owner.punishEvent
            // When punishEvent is null, nothing is emitted.
            evt?.let { event ->
                punishDetails(event, owner, composer, 72)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
