package app.debug

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val enabledState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // The new value is not written to the state.
    }
}
