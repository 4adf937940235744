/*
 * Composable tab header that wraps the binding's ViewPager2 in a remembered pager state sized by
 * TabCountProvider. It then draws a TabIndicator at the current page with 5dp spacing and
 * TabRowContent as its tabs.
 */
package app.relation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.blur.rememberViewPagerState
import binding.RelationFragmentBinding
import app.tabs2.TabIndicator

@Composable
fun TabPagerContent(viewModel: RelationFragment) {
    val pagerState = rememberViewPagerState(
        (viewModel.binding as RelationFragmentBinding).pagerLayout.viewPager2,
        TabCountProvider(viewModel)
    )
    TabIndicator(
        pagerState.currentPage.intValue,
        spacing = 5.dp,
        indicator = RelationTabSingletons.tabDecoration,
    ) { TabRowContent(pagerState, viewModel) }
}
