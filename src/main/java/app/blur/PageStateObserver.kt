/*
 * Watches the pager's scroll flag and current page as a snapshot flow and passes each pair to a
 * PageStateHandler.
 */
package app.blur

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState as Pager

class PageStateObserver(
    private val pageList: Pager,
    private val pager: CarouselState
) {
    suspend fun run() {
        val handler = PageStateHandler(pager, pageList)
        // Suspends for as long as the calling coroutine stays active.
        snapshotFlow { pageList.isScrollInProgress to pageList.currentPage }.collect { handler(it) }
    }
}
