package app.room.ui4

import app.room3.SeekCoroutine
import kotlinx.coroutines.launch

class MusicSeekLambda(private val screen: PlayerViewModel) : Function2<Float, Long, Unit> {
    /**
     * The value argument is unused. The position is truncated to Int.
     */
    override fun invoke(value: Float, position: Long) {
        val longValue = position.toInt()

        val playlistState = screen.viewModel.playlistState
        // No seek is launched while playlistState is null.
        playlistState?.run {
            val scope = androidx.compose.material3.o0_2.r2(this)
            scope.launch { SeekCoroutine(this@run, longValue).execute() }
        }
    }
}
