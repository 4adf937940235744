/*
 * Holds one shared ExoPlayer and a StateFlow of its PlayerState. release() stops and releases the
 * player, clears the reference, and sets state to STATE_STOP and then STATE_NONE.
 */
package app.player

import com.live.darling.design.player.PlayerState
import androidx.media3.exoplayer.ExoPlayer

class PlayerHolder {
    var player: ExoPlayer? = null

    private val _state = kotlinx.coroutines.flow.MutableStateFlow(PlayerState.STATE_NONE)
    val state = _state

    fun release() {
        player?.stop()
        _state.value = PlayerState.STATE_STOP
        player?.release()
        player = null
        _state.value = PlayerState.STATE_NONE
    }

    companion object {
        private val instance = lazy {
            PlayerHolder()
        }

        fun getInstance() = instance.value
    }
}
