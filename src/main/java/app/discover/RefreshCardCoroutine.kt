/*
 * Dismisses the user card with its animation each time refreshFlow emits; run() keeps suspending
 * in collect until its coroutine is cancelled or the flow completes.
 */
package app.discover

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCardCoroutine(private val refreshFlow: Flow<Unit>, private val fragment: UserCardFragment) {
    suspend fun run() {
        refreshFlow.collect(RefreshCardCollector(fragment))
    }

    private class RefreshCardCollector(private val fragment: UserCardFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.dismissWithAnimation()
        }
    }
}
