/*
 * Mirrors lifecycle events into a boolean state. ON_RESUME sets it true, ON_PAUSE sets it false,
 * and other events leave it unchanged.
 */
package app.blur

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleResumeCollector(
    private val vm: MutableState<Boolean>,
) : FlowCollector<Lifecycle.Event> {
    override suspend fun emit(value: Lifecycle.Event) {
        when (value) {
            Lifecycle.Event.ON_RESUME -> vm.value = true
            Lifecycle.Event.ON_PAUSE -> vm.value = false
            else -> {}
        }
    }
}
