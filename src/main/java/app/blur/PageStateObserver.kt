package app.blur

import androidx.compose.runtime.snapshotFlow
import app.common.AppLogger
import app.paging.Pager

class PageStateObserver(
    private val pageList: Pager,
    private val pager: CarouselState
) {
    suspend fun run() {
        // snapshotFlow emits again only when the loading flag or current page changes to a
        // different pair.
        AppLogger.collect(
            snapshotFlow { pageList.isLoading() to pageList.currentPage() },
            PageStateHandler(pager, pageList)
        )
    }
}
