package app.chatlist

import androidx.viewpager2.widget.ViewPager2

import app.blur.ViewPagerState as p0_2

/**
 * Scrolls the pager to the target page and updates the pager state.
 */
class PagerScrollCoroutine(
    private val pager: ViewPager2,
    private val page: Int,
    private val pagerState: p0_2
) {
    suspend fun run() {
        // The state update runs after the animated scroll is requested, with the same page index.
        pager.setCurrentItem(page, true)
        pagerState.u(page)
    }
}
