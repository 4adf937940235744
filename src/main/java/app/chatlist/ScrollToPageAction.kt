package app.chatlist

import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.blur.ViewPagerState as p0_2

/**
 * Launches a coroutine that performs the pager scroll when the tab is clicked.
 */
class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pager: ViewPager2,
    private val page: Int,
    private val pagerState: p0_2
) : () -> Unit {
    override fun invoke() {
        // Each click starts a separate coroutine in scope. Earlier ones are not cancelled.
        scope.launch {
            PagerScrollCoroutine(pager, page, pagerState).run()
        }
    }
}
