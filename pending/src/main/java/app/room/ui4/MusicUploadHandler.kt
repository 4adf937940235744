package app.room.ui4

import app.live.room.LiveRoomMusicPlayJob
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.live.darling.data.file.data.AudioInfo
import kotlin.coroutines.EmptyCoroutineContext

class MusicUploadHandler(private val viewModel: LiveRoomMusicDialog) : (AudioInfo) -> Unit {
    override fun invoke(track: AudioInfo) {
        val model: LiveRoomMusicViewModel = viewModel.viewModel
        // Playback of the chosen track runs as a job launched by the view model.
        model.launchWithContext(EmptyCoroutineContext, LiveRoomMusicPlayJob(model, track))
    }
}
