/*
 * Copies the given audio file through the repository, reloads the playlist on the IO dispatcher
 * and installs it, then stops playback if that audio is the current selection.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.live.darling.data.file.data.AudioInfo
import app.files.AudioEntryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveRoomMusicViewModel.playMusic(audioInfo: AudioInfo) {
    musicRepository.copyAudioFile(audioInfo)
    val newPlaylist = withContext(Dispatchers.IO) {
        AudioEntryLoader(musicRepository).load()
    }
    getPlaylistState()?.setPlaylist(newPlaylist)
    // Read after setPlaylist, so the check uses the selection as it stands once the new list is
    // set.
    val currentAudioView = getPlaylistState()?.currentAudio
    // Stop playback when the affected audio is the one currently selected
    if (currentAudioView != null && currentAudioView.value?.id == audioInfo.id) {
        getPlaylistState()?.stop()
    }
}
