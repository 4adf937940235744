/*
 * Draws a row of circular page dots centred along the bottom of a BoxScope, one dot per page.
 * CircleIndicator holds the colours, sizes and spacing. onItemLaidOut builds the row and hands
 * each dot to CircleIndicatorItem, passing itself as the style.
 */
package app.blur

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

/**
 * indicatorColor defaults to the selected colour at 10% alpha, and selectIndicatorSize defaults to
 * indicatorSize, so by default the selected dot differs only in colour.
 */
data class CircleIndicator(
    val selectIndicatorColor: Color = Color.Unspecified,
    val indicatorColor: Color = selectIndicatorColor.copy(alpha = 0.1f),
    val indicatorSize: Dp = 6.dp,
    val selectIndicatorSize: Dp = indicatorSize,
    val indicatorDistance: Dp = 5.dp,
) {
    @Composable
    fun BoxScope.onItemLaidOut(
        currentIndex: Int,
        pageCount: Int,
    ) {
        repeat(1) {
            // The row height is the larger of the two sizes, so either dot fits. For example, 6dp
            // unselected and 8dp selected gives an 8dp row.
            LazyRow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .height(max(selectIndicatorSize, indicatorSize)),
                horizontalArrangement = Arrangement.Absolute.spacedBy(indicatorDistance),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each dot's key is its own page index.
                items(count = pageCount, key = UnboxInt) { index ->
                    CircleIndicatorItem(index, currentIndex, this@CircleIndicator)
                }
            }
        }
    }
}
