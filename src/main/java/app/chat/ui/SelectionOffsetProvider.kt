/*
 * Returns an offset that moves content up by offsetState's value in pixels, read fresh on each
 * call; density is not used.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Selection offset provider implementation. */
class SelectionOffsetProvider(
    private val offsetState: MutableState<Int>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // A value of 40 gives IntOffset(0, -40), which shifts the content up 40 px.
        return IntOffset(0, -offsetState.value)
    }
}
