/*
 * Adds pagerState.m() lazy-list items to the tab row, each keyed through TabKeyProvider and drawn
 * by ConversationTabContent with the shared pager, scope and state.
 */
package app.chatlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope

import app.blur.ViewPagerState as b_2

/**
 * Tab row items, one per pager page.
 */
fun LazyListScope.TabRowContent(
    pager: ViewPager2,
    scope: CoroutineScope,
    host: ChatTabsFragment,
    pagerState: b_2
) {
    items(count = pagerState.m(), key = TabKeyProvider) { page ->
        ConversationTabContent(scope, pager, pagerState, host, page)
    }
}
