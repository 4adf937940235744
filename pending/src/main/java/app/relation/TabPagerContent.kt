package app.relation

import androidx.compose.material.p3_2
import androidx.compose.runtime.Composable
import binding.RelationFragmentBinding
import app.tabs2.TabIndicator

@Composable
fun TabPagerContent(viewModel: RelationFragment) {
    // The cast throws ClassCastException unless binding is a RelationFragmentBinding. The page
    // count comes from tabs.
    val pagerState = p3_2.w(
        (viewModel.binding as RelationFragmentBinding).pagerLayout.viewPager2,
        TabCountProvider(viewModel)
    )
    TabIndicator(
        pagerState.currentPage.intValue,
        spacing = 5,
        decoration = RelationTabSingletons.tabDecoration,
    ) { TabRowContent(pagerState, viewModel) }
}
