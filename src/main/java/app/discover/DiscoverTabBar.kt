package app.discover

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.ViewPagerState
import app.blur.rememberViewPagerState
import app.blur.throttledClickDefault
import app.helpers.TextUnits
import app.tabs2.TabIndicator
import app.tabs2.TabRows

/**
 * The discover page's tab bar over its pager (pending TabPagerContent, TabBarComposables /
 * ColorChipRowLambda and TabItemsLambda, which drive the composer by hand, as plain composables):
 * one title a page, the pager's page selected and marked by a two-colour bar; a tap on a title
 * scrolls the pager there.
 */
@Composable
fun DiscoverTabBar(host: DiscoverGuideFragment) {
    val pagerState = rememberViewPagerState(host.binding.pager.getViewPager2(), TabCountProvider(host))
    // The current page marks the selected tab, and the tab items come from DiscoverTabItems.
    TabIndicator(
        pagerState.currentPage.intValue,
        spacing = 5.dp,
        indicator = { TabRows.Indicator(30.dp, 4.dp, listOf(Color(0xFF31E4DC), Color(0xFF29FF7B))) },
    ) { DiscoverTabItems(pagerState, host) }
}

@Composable
fun DiscoverTabItems(pagerState: ViewPagerState, fragment: DiscoverGuideFragment) {
    // One tab per page; tabTitles needs at least pageCount entries, or the index lookup throws.
    repeat(pagerState.pageCount.intValue) { index ->
        val selectedStyle = TextStyle(color = Color(0xFF0B0C20), fontSize = TextUnits.dpToSp(18.dp), fontWeight = FontWeight.W700)
        // Unselected tabs keep the same 18 size but use grey at 60% alpha.
        val unselectedStyle = TextStyle(color = Color(0xFF212121).copy(alpha = 0.6f), fontSize = TextUnits.dpToSp(18.dp), fontWeight = FontWeight.W500)
        TabRows.TabTitle(
            pagerState.currentPage.intValue == index,
            fragment.tabTitles.value[index],
            // The bottom padding is 8 dp (two 4 dp gaps), and each side gets 11 dp.
            Modifier.padding(start = 11.dp, end = 11.dp, bottom = 4.dp + 4.dp).throttledClickDefault(TabSwitchAction(pagerState, index)),
            unselectedStyle,
            selectedStyle,
        )
    }
}
