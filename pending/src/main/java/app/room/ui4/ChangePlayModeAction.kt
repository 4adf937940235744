package app.room.ui4

import app.logging.AppLogger
import kotlinx.coroutines.launch

class ChangePlayModeAction(private val dialog: LiveRoomMusicDialog) : () -> Unit {
    override fun invoke() {
        // Without a current player nothing is logged or toggled; toggleMode runs in the player's
        // own scope.
        this@ChangePlayModeAction.dialog.getViewModel().currentPlayer()?.let { player ->
            AppLogger.instance.info("PlayerDataProvider", "changePlayMode")
            player.scope.launch {
                player.toggleMode()
            }
        }
    }
}
