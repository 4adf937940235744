/*
 * Queries local music, appends the tracks worth adding to the view model's audio state, logs any
 * query failure, and ends by emitting CancelEvent.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel
import app.logging.AppLogger
import app.room3.PlayerDataProvider
import java.io.File

class MusicSourceLoad(private val viewModel: MusicSourceViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.localMusicSource.queryLocalMusic(Long.MAX_VALUE)
        result.getOrNull()?.let {
            it
                // keep only tracks not yet in the playlist whose file still exists
                .filter { info -> viewModel.playerProvider?.playlistView?.value?.any { it.id == info.id } != true
                        && File(info.path).exists()
                }
                .also(viewModel.audioState::addAll)
        }
        result.exceptionOrNull()?.let { AppLogger.instance.logThrowable("MusicSourceViewModel", it) }
        // Emitted after both success and failure, so listeners learn the load has ended either
        // way.
        viewModel.emitState(CancelEvent.INSTANCE)
    }
}
