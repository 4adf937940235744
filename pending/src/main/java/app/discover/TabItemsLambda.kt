/*
 * Composable body that draws one TabRows.TabItem per pager page. It picks the selected style for
 * the page equal to currentPage and gives each tab a click that moves the pager to that tab's
 * index. Labels come from the fragment's tabTitles, looked up by page index.
 */
package app.discover

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import composeutils.ClickModifiers
import composeutils.ViewPagerTabState
import analytics.DimensionUtils
import app.tabs2.TabRows
import androidx.compose.runtime.Composer

class TabItemsLambda(
    private val pagerState: ViewPagerTabState,
    private val fragment: DiscoverGuideFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // With a page count of zero, repeat does nothing and no tabs are drawn.
            val count = pagerState.pageCount.d()
            repeat(count) { index ->
                val fontSize = 18.0f
                val selectedStyle = TextStyle(
                    color = Color(0xFF0B0C20),
                    fontSize = DimensionUtils.toSp(fontSize, composer),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W700
                )
                val unselectedStyle = TextStyle(
                    color = Color(0xFF212121).copy(alpha = 0.6f),
                    fontSize = DimensionUtils.toSp(fontSize, composer),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W500
                )
                val selected = pagerState.currentPage.d() == index
                // Throws if the pager reports more pages than tabTitles holds.
                val label = fragment.tabTitles.value[index]
                val gap = 4.dp
                val pad = 11.dp
                // Bottom padding is 4 dp + 4 dp = 8 dp; start and end padding are 11 dp each.
                val padding = Modifier.padding(
                    start = pad,
                    end = pad,
                    bottom = gap + gap,
                )
                // Each tab captures its own index, so clicking tab 2 calls setCurrentItem(2, true)
                // on the pager.
                val modifier = ClickModifiers.onClick(
                    padding,
                    TabSwitchAction(pagerState, index)
                )
                TabRows.TabItem(
                    selected,
                    label,
                    modifier,
                    unselectedStyle,
                    selectedStyle,
                    composer,
                    0,
                    0,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
