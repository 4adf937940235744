/*
 * Collects target page indices from pager.events and animates the pager to each one, ignoring
 * negative indices.
 */
package app.blur

import androidx.compose.foundation.pager.PagerState as Pager

class PrefetchPagesAction(
    private val pager: CarouselState,
    private val pageList: Pager
) {
    suspend fun run() {
        pager.events.collect { targetPage ->
            if (targetPage >= 0) {
                pageList.animateScrollToPage(targetPage)
            }
        }
    }
}
