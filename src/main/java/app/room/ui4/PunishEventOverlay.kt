/*
 * Draws PunishDetailsOnly for the fragment's current punish event, and draws nothing while that
 * event is null.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

class PunishEventOverlay : @Composable () -> Unit {
    private val owner: RoomPunishFragment

    constructor(owner: RoomPunishFragment) {
        this.owner = owner
    }

    @Composable
    override fun invoke() {
        val evt = owner.punishEvent
        evt?.let { event ->
            PunishDetailsOnly(event, owner)
        }
    }
}
