package app.room.ui4

import app.live.room.playMusic
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.live.darling.data.file.data.AudioInfo
import kotlin.coroutines.EmptyCoroutineContext

class MusicUploadHandler(private val viewModel: LiveRoomMusicDialog) : (AudioInfo) -> Unit {
    override fun invoke(track: AudioInfo) {
        val model: LiveRoomMusicViewModel = viewModel.viewModel
        // The chosen track's removal from the saved songs runs as a job launched by the view model.
        model.launchWithContext(EmptyCoroutineContext) { model.playMusic(track) }
    }
}
