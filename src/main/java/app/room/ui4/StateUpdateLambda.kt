/*
 * Callback that writes each Int it receives into the captured mutable state.
 */
package app.room.ui4

import androidx.compose.runtime.MutableState

class StateUpdateLambda(val state: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) { state.value = value }
}
