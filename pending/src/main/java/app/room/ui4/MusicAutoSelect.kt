/*
 * When storage permission is granted and the room feature flag is on, finds where the currently
 * playing audio sits in the playlist and selects that track in the dialog's music playlist.
 */
package app.room.ui4

import androidx.lifecycle.coroutineScope
import app.permission2.PermissionState
import app.storage.DeviceEasterEggStore
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import kotlinx.coroutines.launch

class MusicAutoSelect(private val viewModel: LiveRoomMusicDialog) : () -> Unit {
    override fun invoke() {
        if (PermissionState.isGranted() && DeviceEasterEggStore.instance.roomFeatureEnabled) {
            val model: LiveRoomMusicViewModel = viewModel.viewModel
            val audio = model.getPlaylistState()?.currentAudioView?.value
            // A missing playlist state, no current audio, or audio not found in the list all give
            // -1, and -1 skips the selection.
            val index = if (audio != null) {
                model.getPlaylistState()?.playlistView?.value?.indexOf(audio) ?: -1
            } else {
                -1
            }
            if (index != -1) {
                // Launched on the dialog's lifecycle scope, so the selection is cancelled if that
                // lifecycle is destroyed first.
                viewModel.lifecycle.coroutineScope.launch {
                    viewModel.musicPlaylist.selectTrack(index)
                }
            }
        }
    }
}
