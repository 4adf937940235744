/*
 * Reloads the audio entries on the IO dispatcher, hands them to the playlist state if one exists,
 * then emits a stop-playback event.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import app.files.AudioEntryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveRoomMusicViewModel.fetchMusicList() {
    val newPlaylist = withContext(Dispatchers.IO) {
        AudioEntryLoader(musicRepository).load()
    }
    getPlaylistState()?.setPlaylist(newPlaylist)
    emitState(PlaybackEvent.StopPlaybackEvent.INSTANCE)
}
