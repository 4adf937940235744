package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.live.darling.data.file.data.AudioInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveRoomMusicViewModel.playMusic(audioInfo: AudioInfo) {
    // The copy finishes before the playlist is reloaded from the repository.
    musicRepository.copyAudioFile(audioInfo)
    val newPlaylist = withContext(Dispatchers.IO) {
        musicRepository.getAudio()
    }
    // With no playlist state, neither the update nor the stop happens.
    playlistState?.setPlaylist(newPlaylist)
    val currentAudioView = playlistState?.currentAudioView
    // Stop playback when the affected audio is the one currently selected
    if (currentAudioView != null && currentAudioView.value?.id == audioInfo.id) {
        playlistState?.stop()
    }
}
