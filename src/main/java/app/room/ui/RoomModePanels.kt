/*
 * Builds the room-mode picker: a scrollable row of category tabs, a horizontal pager with one page
 * per category, and a four-column grid of mode configs on each page. The caller owns the selected
 * tab index. Swiping the pager reports the new page through onTabSelected, and a changed
 * selectedTabIndex scrolls the pager to match, so the tab row and the pager stay in step in both
 * directions. The tab row also scrolls itself to keep the selected tab in view. A category with no
 * configs shows an error state instead of a grid.
 */
package app.room.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.errorState as ErrorState
import com.live.darling.data.model.room.RoomModeCategory
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import kotlinx.coroutines.launch

@Composable
fun RoomModeSection(
    configs: List<RoomModeConfig>,
    selectedMode: RoomModeConfig?,
    onModeSelected: (RoomModeConfig) -> Unit,
) {
    // An empty config list shows the error state in a full-size column, not an empty grid.
    if (configs.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorState()
        }
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // Each cell calls invoke(index) on a ModeItemContent built from the whole list, the
            // callback and the selected mode.
            items(configs.size) { index ->
                with(ModeItemContent(configs, onModeSelected, selectedMode)) { invoke(index) }
            }
        }
    }
}

@Composable
fun CategoryTabRow(
    modifier: Modifier = Modifier,
    categories: List<RoomModeCategory>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // Starts at 0 and survives recomposition, so TabScrollSyncCollector can skip repeating an edge
    // scroll it has already done.
    val lastScrolledIndex = remember { mutableStateOf(0) }

    // Keeps the selected tab visible whenever the visible items change
    LaunchedEffect(listState, selectedIndex) {
        // Restarts whenever selectedIndex changes, which cancels the previous collection, so only
        // the newest index is acted on.
        TabScrollSyncJob(listState, selectedIndex, lastScrolledIndex).run()
    }

    LazyRow(
        state = listState,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(categories.size) { index ->
            CategoryTabContent(selectedIndex, onTabSelected, categories, index)
        }
    }
}

@Composable
fun CategoryPager(
    modifier: Modifier = Modifier,
    categoryConfigs: List<RoomModeCategoryAndConfig>,
    selectedTabIndex: Int,
    selectedMode: RoomModeConfig?,
    onModeSelected: (RoomModeConfig) -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    // Counts only entries with a non-null roomModeCategory, and the page content below indexes
    // that same filtered list. Page 1 is therefore the second non-null category, not
    // categoryConfigs[1].
    val pagerState = rememberPagerState(initialPage = selectedTabIndex) {
        categoryConfigs.filter { it.roomModeCategory != null }.size
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        RoomModeSection(
            categoryConfigs.filter { it.roomModeCategory != null }[page].roomModeConfigs,
            selectedMode,
            onModeSelected,
        )
    }

    // Keyed on pagerState, so it collects for the pager's lifetime. snapshotFlow emits the
    // starting page at once, so onTabSelected first receives initialPage, then each later page
    // change.
    LaunchedEffect(pagerState) {
        snapshotFlow(PageCountProvider(pagerState))
            .collect(PageIndexCollector(onTabSelected))
    }

    // Moves the pager to the tab selected from outside
    val coroutineScope = rememberCoroutineScope()
    // Runs again each time the caller passes a new selectedTabIndex.
    LaunchedEffect(selectedTabIndex) {
        // Skips the scroll when the pager is already there. For example, a swipe to page 3 reports
        // 3 upward; when 3 comes back as selectedTabIndex, no scroll happens.
        if (pagerState.currentPage != selectedTabIndex) {
            pagerState.scrollToPage(selectedTabIndex)
        }
    }
}
