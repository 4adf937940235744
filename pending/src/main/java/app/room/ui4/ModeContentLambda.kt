/*
 * Compose body for the room-mode screen. Unless recomposition is skipped, it calls RoomModeContent
 * with the view model's current mode state, config and options. It also passes two callbacks: one
 * writes a new config back to the view model and the other dispatches a connected-state refresh.
 */
package app.room.ui4

import androidx.compose.runtime.Composer

class ModeContentLambda(private val owner: RoomModeFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            RoomModeContent(
                owner,
                owner.roomModeViewModel.modeState.value,
                owner.roomModeViewModel.modeConfig.value,
                owner.roomModeViewModel.modeOptions,
                RoomModeConfigUpdater(owner),
                ModeRefreshAction(
                    owner
                ),
                composer,
                262208
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
