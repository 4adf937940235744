/*
 * Draws one TabItems.TabRow per pager page, taking title, badge and visibility from the matching
 * RelationFragment tab, and switches the pager on a throttled click.
 */
package app.relation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.unit.nonScaledSp
import tabs.TabItems
import app.blur.ViewPagerState
import app.blur.throttledClickDefault

@Composable
fun TabRowContent(pagerState: ViewPagerState, viewModel: RelationFragment) {
    // Iterates pageCount, not tabs.size, so tabs must hold at least pageCount entries or indexing
    // throws.
    for (index in 0 until pagerState.pageCount.intValue) {
        val info = viewModel.tabs[index]
        // Both styles use 18 nonScaledSp; the selected one is bold and opaque, the normal one
        // medium at 60% alpha.
        val selectedStyle = TextStyle(
            color = Color(0xFF0B0C20),
            fontSize = nonScaledSp(18f),
            fontWeight = FontWeight.Bold
        )
        val normalStyle = TextStyle(
            color = Color(0xFF212121).copy(alpha = 0.6f),
            fontSize = nonScaledSp(18f),
            fontWeight = FontWeight.Medium
        )
        // The badge shows only for counts above zero, for example 3 renders "+3"; hide is the
        // inverse of info.selected.
        TabItems.TabRow(
            pagerState.currentPage.intValue == index,
            info.title.value,
            info.badgeCount.value > 0,
            "+${info.badgeCount.value}",
            Modifier.padding(start = 11.dp, top = 14.dp, end = 11.dp, bottom = 4.dp + 4.dp)
                .throttledClickDefault(TabSelectAction(pagerState, index)),
            hide = !info.selected,
            normalStyle = normalStyle,
            selectedStyle = selectedStyle
        )
    }
}
