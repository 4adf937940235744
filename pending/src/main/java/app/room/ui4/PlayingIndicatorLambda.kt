/*
 * Keeps the arguments of a RenderVolumeSlider call, the screen and an index state, along with the
 * caller's flags. Each call ignores its own changed value and passes the stored flags with bit 1
 * set.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

class PlayingIndicatorLambda(
    private val screen: PlayerViewModel,
    private val indexState: State<Int>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs the slider with the flags captured by the enclosing call
        RenderVolumeSlider(
            screen,
            indexState,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
