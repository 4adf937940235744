/*
 * Sets hasMoreData back to true on the fragment's swipe callback for every guideFlow emission;
 * while swipeCallback is null, an emission does nothing.
 */
package app.discover

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetGuideFlagCoroutine(private val guideFlow: Flow<Unit>, private val fragment: SwipeCardFragment) {
    suspend fun run() {
        guideFlow.collect(GuideFlagCollector(fragment))
    }

    private class GuideFlagCollector(private val fragment: SwipeCardFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.swipeCallback?.apply {
                hasMoreData = true
            }
        }
    }
}
