/*
 * Disposable effect body that sets the state to true on entry and returns a ResetCallback built
 * from the same scope and state.
 */
package app.blur

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class StateEffect(
    private val state: MutableState<Boolean>
) : Function1<DisposableEffectScope, Any> {
    override fun invoke(
        scope: DisposableEffectScope
    ): Any {
        state.value = true
        return ResetCallback(scope, state)
    }
}
