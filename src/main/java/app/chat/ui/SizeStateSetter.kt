/*
 * Stores each reported size into sizeState, so code that reads the same state gets the latest
 * size.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Size state setter implementation. */
class SizeStateSetter(
    private val sizeState: MutableState<IntSize>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
