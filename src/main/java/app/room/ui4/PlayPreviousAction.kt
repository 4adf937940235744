/*
 * Runs after a permission check. With full access and a playlist state present, it logs and
 * launches PreviousTrackTask in the provider's viewModelScope. Without waiting for that task, it
 * also picks a track and calls play.
 */
package app.room.ui4

import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.permission2.PermissionCheckResult
import app.room3.PreviousTrackTask
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayMode
import kotlinx.coroutines.launch

/**
 * Permission callback — plays the previous track in the playlist once access is granted.
 */
internal class PlayPreviousAction(private val dialog: LiveRoomMusicDialog) : (PermissionCheckResult) -> Unit {
    override fun invoke(permissionResult: PermissionCheckResult) {
        // Missing access or a null playlist state both end the call before anything is logged or
        // played.
        if (!permissionResult.accessAll) return
        val provider = dialog.viewModel.getPlaylistState()
        if (provider == null) return

        AppLogger.instance.info("PlayerDataProvider", "playPrevious")
        provider.viewModelScope.launch { PreviousTrackTask(provider).execute() }

        val playlistFlow = provider.playlist
        if (playlistFlow.value.isNotEmpty()) {
            val index: Int
            if (provider.playMode.value == MusicPlayMode.REPEAT_RANDOM) {
                // nextInt(size) yields 0..size-1, so random mode may pick the current track again.
                index = provider.random.nextInt(playlistFlow.value.size)
            } else {
                val currentTrack = provider.currentAudioView.value
                if (currentTrack != null) {
                    val trackIndex = playlistFlow.value.indexOf(currentTrack)
                    // With 5 tracks, the current track at 3 plays 2, and at 0 it becomes 5 and
                    // plays 4; a current track not in the list, or none at all, plays index 0.
                    index = if (trackIndex != -1) {
                        // Wraps around to the last track when the current one is the first
                        val adjustedIndex = if (trackIndex == 0) playlistFlow.value.size else trackIndex
                        adjustedIndex - 1
                    } else 0
                } else index = 0
            }
            provider.play(playlistFlow.value[index])
        }
    }
}
