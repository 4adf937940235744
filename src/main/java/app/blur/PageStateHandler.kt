/*
 * Handles (scrolling, page) pairs. A scroll in progress flags a pending update. A settled page
 * outside 1..items.size jumps to the opposite end, so the carousel loops.
 */
package app.blur

import androidx.compose.foundation.pager.PagerState as Pager

class PageStateHandler(
    private val pager: CarouselState,
    private val pageList: Pager
) : suspend (Pair<Boolean, Int>) -> Unit {
    override suspend operator fun invoke(stateValue: Pair<Boolean, Int>) {

        val (isLoading, page) = stateValue

        if (isLoading) {
            pager.pendingUpdate = true
        }

        val target = when {
            isLoading -> -1
            // With 3 items, lastIndex is 2, so page 0 jumps to 3 and page 4 jumps to 1.
            page < 1 -> pager.items.lastIndex + 1
            page > pager.items.lastIndex + 1 -> 1
            else -> -1
        }

        if (target >= 0) {
            pageList.scrollToPage(target)
        }
    }
}
