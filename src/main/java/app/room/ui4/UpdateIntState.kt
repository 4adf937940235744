/*
 * Setter function that writes each received Int into the wrapped MutableState.
 */
package app.room.ui4

import androidx.compose.runtime.MutableState

class UpdateIntState(
    private val state: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
