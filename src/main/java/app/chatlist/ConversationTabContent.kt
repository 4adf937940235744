/*
 * Draws one 44dp-high tab. Clicking it launches ScrollToPageAction, which animates the ViewPager2
 * to this page and then calls pagerState.u(page). The title comes from the host's tabs list at the
 * same index. The tab is drawn selected when pagerState.j() equals this page.
 */
package app.chatlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.viewpager2.widget.ViewPager2

import app.blur.noRippleClickable as clickableItem
import app.blur.heightSpacer

import kotlinx.coroutines.CoroutineScope

import app.blur.ViewPagerState as p0_2

import app.ui.components.TabItem

import app.helpers.CommonHelper.dpToPxComposable as textSize

/**
 * One tab of the tab row; clicking it scrolls the pager to [page].
 */
@Composable
fun ConversationTabContent(
    scope: CoroutineScope,
    pager: ViewPager2,
    pagerState: p0_2,
    host: ChatTabsFragment,
    page: Int
) {
    // Gap before every tab but the first
    if (page != 0) {
        heightSpacer(6)
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .height(44.dp)
            .clickableItem(ScrollToPageAction(scope, pager, page, pagerState)),
        contentAlignment = Alignment.Center
    ) {
        val selected = pagerState.j() == page
        // The page must be a valid index into host.tabs, and the row's item count comes from
        // pagerState.m(), so those two sizes must agree.
        val title = stringResource(host.tabs[page].titleRes)
        val selectedStyle = TextStyle(
            color = Color(0xFF121612),
            fontSize = textSize(22),
            fontWeight = FontWeight.Bold
        )
        // Both styles share one color; the selected style is larger (22 against 16) and bold
        // rather than medium.
        TabItem(
            selected,
            title,
            TextStyle(color = Color(0xFF121612), fontSize = textSize(16), fontWeight = FontWeight.Medium),
            selectedStyle
        )
    }
}
