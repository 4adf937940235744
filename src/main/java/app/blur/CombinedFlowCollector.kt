/*
 * Collects a snapshot flow of stateA AND stateB, calling onVisible each time that combined value
 * is emitted as true; run suspends until cancelled.
 */
package app.blur

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class CombinedFlowCollector(
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val onVisible: () -> Unit
) {
    suspend fun run() {
        val content = snapshotFlow {
            stateA.value && stateB.value
        }
        content.collect {
            if (it) onVisible()
        }
    }
}
