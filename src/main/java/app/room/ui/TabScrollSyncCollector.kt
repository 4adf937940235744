/*
 * For each new list of visible tabs, decides whether to scroll the row so the selected tab is
 * shown. A selected tab outside the visible range is scrolled to directly. A selected tab sitting
 * at either visible edge is aligned to the row's start only once per index.
 */
package app.room.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class TabScrollSyncCollector(
    private val selectedIndex: Int,
    private val listState: LazyListState,
    private val lastScrolledIndex: androidx.compose.runtime.MutableState<Int>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val visible = value
        // With no visible items both bounds fall back to 0, so only index 0 counts as visible.
        val first = visible.firstOrNull()?.index ?: 0
        val last = visible.lastOrNull()?.index ?: 0
        // For example, with tabs 2..5 visible and 7 selected, the row jumps to 7, and
        // lastScrolledIndex is left unchanged.
        if (selectedIndex < first || selectedIndex > last) {
            listState.scrollToItem(selectedIndex)
        } else if (selectedIndex == first) {
            // Once lastScrolledIndex records this edge index, later layout changes with the same
            // first tab trigger no further scroll.
            if (lastScrolledIndex.value != first) {
                lastScrolledIndex.value = first
                listState.scrollToItem(first)
            }
        } else if (selectedIndex == last && lastScrolledIndex.value != last) {
            lastScrolledIndex.value = last
            listState.scrollToItem(last)
        }
    }
}
