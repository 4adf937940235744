/*
 * Click handler that runs onClick first and then flips the visible flag, so onClick still sees the
 * old value.
 */
package app.room.ui4

import androidx.compose.runtime.MutableState

class ToggleAction(
    private val onClick: () -> Unit,
    private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onClick()
        visible.value = !visible.value
    }
}
