package app.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.viewpager2.widget.ViewPager2

/**
 * The compose state of a ViewPager2 (a tab row over a View pager): its current page and scroll
 * follow the pager while the composition holds it; [pageCount] gives the number of tabs.
 */
@Composable
fun rememberViewPagerState(pager: ViewPager2, pageCount: () -> Int): ViewPagerState {
    val state = remember(pager) { ViewPagerState(pager, pager.currentItem).also { it.pageCount.intValue = pageCount() } }
    SideEffect { state.pageCount.intValue = pageCount() }
    DisposableEffect(pager) {
        val callback = ViewPagerPageCallback(state)
        pager.registerOnPageChangeCallback(callback)
        onDispose { pager.unregisterOnPageChangeCallback(callback) }
    }
    return state
}
