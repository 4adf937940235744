package app.blur

import androidx.compose.runtime.MutableState

class StateEffect(
    private val state: MutableState<Boolean>
) : Function1<a5.g_2, Any> {
    override fun invoke(
        scope: a5.g_2
    ): Any {
        // Set to true when the effect starts; ResetCallback receives the same state.
        state.value = true
        return ResetCallback(scope, state)
    }
}
