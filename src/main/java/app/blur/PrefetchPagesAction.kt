package app.blur

import app.common.AppLogger
import app.paging.Pager

class PrefetchPagesAction(
    private val pager: CarouselState,
    private val pageList: Pager
) {
    suspend fun run() {
        // Negative targets are never prefetched; only page indices of zero or above reach
        // prefetchPage.
        AppLogger.collect(pager.events) { targetPage ->
            if (targetPage >= 0) {
                pageList.prefetchPage(targetPage)
            }
        }
    }
}
