/*
 * Collects guideFlow and, on every emission, dispatches a guide-mode swipe list request to the
 * fragment's view model; run() suspends for as long as the flow keeps emitting.
 */
package app.discover

import discover.swipe.GetSwipeListIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkGuideShownCoroutine(private val guideFlow: Flow<Unit>, private val fragment: SwipeCardFragment) {
    suspend fun run() {
        guideFlow.collect(GuideShownCollector(fragment))
    }

    private class GuideShownCollector(private val fragment: SwipeCardFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.viewModel().dispatchEvent(GetSwipeListIntent(isGuide = true))
        }
    }
}
