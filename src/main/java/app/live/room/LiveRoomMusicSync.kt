/*
 * Imports the selected audios into the music repository, reloads the entry list and installs it as
 * the playlist. It then emits Play on success or Pause on any other failure. Both repository steps
 * run on Dispatchers.IO in order, so the load starts only after the import has returned.
 */
package app.live.room

import app.files.AudioEntryLoader
import app.files.AudioListImporter
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRoomMusicSync(private val viewModel: LiveRoomMusicViewModel,private val action:SelectAudioEvent) {

    suspend operator fun invoke(){

        // Any throw inside other than cancellation, including the cast when action is not
        // AudioSelected, is logged and becomes PauseEvent instead of propagating.
        val result =kotlin.runCatching {
            val repository= viewModel.musicRepository
            val audios=(action as SelectAudioEvent.AudioSelected).audios.toList()

            withContext(Dispatchers.IO){
                AudioListImporter(repository,audios).run()
            }

            val currentPlayList=withContext(Dispatchers.IO){
                AudioEntryLoader(viewModel.musicRepository).load()
            }
            // A null playlist state skips this update, but the block still succeeds and Play is
            // emitted.
            viewModel.getPlaylistState()?.setPlaylist(currentPlayList)
        }

        if (result.isSuccess){
            viewModel.emitState(PlaybackEvent.PlayEvent.INSTANCE)
        }

        if (result.isFailure){
            val error = result.exceptionOrNull()
            // runCatching also catches CancellationException, so it is rethrown here to keep
            // coroutine cancellation from being turned into a Pause.
            if (error is CancellationException) throw error
            error?.printStackTrace()
            viewModel.emitState(PlaybackEvent.PauseEvent.INSTANCE)
        }
    }
}
