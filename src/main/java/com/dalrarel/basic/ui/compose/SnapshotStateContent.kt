/*
 * Builds a composable modifier step that keeps two remembered boolean states for as long as it
 * stays in composition. The states feed a coroutine effect and a disposable effect, and both
 * effects restart whenever the `key` contents change. The same `containsState` also drives the
 * callback of the attached `VisibilityAwareModifierElement`.
 */
package com.dalrarel.basic.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.blur.CombinedFlowCollector
import app.blur.StateEffect
import app.blur.ResultStateSetter

class SnapshotStateContent(val key: Array<out Any?>, private val onReset: () -> Unit) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val containsState: MutableState<Boolean> = remember { mutableStateOf(false) }
        val loadedState: MutableState<Boolean> = remember { mutableStateOf(false) }

        // The spread array makes every element of `key` an effect key, so changing any one of them
        // cancels and relaunches this block and disposes and re-runs the effect below.
        LaunchedEffect(*key) {
            CombinedFlowCollector(containsState, loadedState, onReset).run()
        }
        DisposableEffect(*key) {
            // The cast throws `ClassCastException` if `StateEffect.invoke` returns anything other
            // than a `DisposableEffectResult`.
            StateEffect(loadedState).invoke(this) as DisposableEffectResult
        }

        // Remembering the setter on `containsState` gives the callback the same identity on each
        // recomposition, so the element compares equal and the node is left untouched.
        return modifier.then(VisibilityAwareModifierElement(remember(containsState) {
            ResultStateSetter(containsState)
        }))
    }
}
