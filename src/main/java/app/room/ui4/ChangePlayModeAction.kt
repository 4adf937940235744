/*
 * Does nothing unless the dialog's view model has a playlist state. When it does, it logs the
 * request and runs ToggleModeCoroutine on that state.
 */
package app.room.ui4

import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.room3.ToggleModeCoroutine
import kotlinx.coroutines.launch

class ChangePlayModeAction(private val dialog: LiveRoomMusicDialog) : () -> Unit {
    override fun invoke() {
        this@ChangePlayModeAction.dialog.viewModel.getPlaylistState()?.let { player ->
            AppLogger.instance.info("PlayerDataProvider", "changePlayMode")
            // The launch runs in the player's viewModelScope, so the work is tied to that view
            // model's lifetime rather than the dialog's.
            player.viewModelScope.launch {
                ToggleModeCoroutine(player).execute()
            }
        }
    }
}
