/*
 * Scrolls a lazy list to a target page whenever its visible items change, and records in shared
 * state the page it aligned to. pageSyncJob passes each new visible-item list to
 * PageSyncCollector.emit, and collect suspends until the coroutine is cancelled.
 */
package app.glide4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.pageSyncJob(
    pagerState: LazyListState,
    targetPage: Int,
    currentPage: MutableState<Int>
) {
    snapshotFlow { pagerState.layoutInfo.visibleItemsInfo }
        .collect(PageSyncCollector(targetPage, pagerState, currentPage))
}

// Keeps the target page in view: scrolls to it when it is off screen or only at the edge.
class PageSyncCollector(
    private val targetPage: Int,
    private val pagerState: LazyListState,
    private val currentPage: MutableState<Int>
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(visibleItems: List<LazyListItemInfo>) {
        // An empty list gives 0 for both ends, so only target 0 counts as visible and any other
        // target is scrolled to.
        val firstVisiblePage = visibleItems.firstOrNull()?.index ?: 0
        val lastVisiblePage = visibleItems.lastOrNull()?.index ?: 0

        // Example: with items 3..6 visible and currentPage 4, target 6 sets currentPage to 6 and
        // scrolls 6 to the top, target 5 changes nothing, and target 9 scrolls without touching
        // currentPage.
        if (targetPage in firstVisiblePage..lastVisiblePage) {
            if (targetPage == firstVisiblePage) {
                // The currentPage check keeps later emissions from repeating a scroll once the
                // target has been aligned.
                if (currentPage.value != firstVisiblePage) {
                    currentPage.value = firstVisiblePage
                    pagerState.scrollToItem(firstVisiblePage)
                }
            } else if (targetPage == lastVisiblePage) {
                if (currentPage.value != lastVisiblePage) {
                    currentPage.value = lastVisiblePage
                    pagerState.scrollToItem(lastVisiblePage)
                }
            }
        } else {
            pagerState.scrollToItem(targetPage)
        }
    }
}
