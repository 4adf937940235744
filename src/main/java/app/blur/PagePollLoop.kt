/*
 * Auto-advances a pager. After each wait of pager.key, and while no scroll is running, it either
 * consumes a pending update or emits the next page index into pager.events, wrapping past the end.
 */
package app.blur

import androidx.compose.foundation.pager.PagerState as Pager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PagePollLoop(
    private val pageList: Pager,
    private val pager: CarouselState
) {
    suspend fun CoroutineScope.run() {
        if (!isActive) return

        delay(pager.key)
        while (true) {
            if (!pageList.isScrollInProgress) {
                // A pending update skips exactly one advance and is then cleared.
                if (pager.pendingUpdate) {
                    pager.pendingUpdate = false
                } else {
                    // With 5 pages at page 4, next is 5, which wraps to 0.
                    val next = (pageList.currentPage + 1)
                        .let { if (it >= pageList.pageCount) 0 else it }
                    pager.events.emit(next)
                }
            }
            if (!isActive) return
            delay(pager.key)
        }
    }
}
