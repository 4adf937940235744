/*
 * Seek callback that ignores the float value. If a playlist state exists, it launches a
 * SeekCoroutine in that state's view-model scope; otherwise it does nothing.
 */
package app.room.ui4

import app.room3.SeekCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MusicSeekLambda(private val screen: LiveRoomMusicDialog) : Function2<Float, Long, Unit> {
    override fun invoke(value: Float, position: Long) {
        // The position is narrowed to Int, so 5000L becomes 5000.
        val longValue = position.toInt()

        val playlistState = screen.viewModel.getPlaylistState()
        playlistState?.run {
            val scope = viewModelScope
            scope.launch { SeekCoroutine(this@run, longValue).execute() }
        }
    }
}
