/*
 * Builds a vertical picker wheel from a lazy column whose state the caller owns. Padding above and
 * below lets the first and last rows reach the middle slot, snapping stops each fling on a row,
 * and a flow reports the centred row.
 */
package app.blur

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A wheel of [count] rows of [itemHeight] dp, [visibleCount] rows high, that snaps a row to the
 * middle; the middle row's index goes to [onIndexChange] each time it changes.
 */
@Composable
fun Pager(
    pagerState: LazyListState,
    count: Int,
    spacing: Int,
    sideSize: Int,
    onIndexChange: (Int) -> Unit,
    content: @Composable (Int) -> Unit,
) {
    // Integer division comes first: sideSize 5 and spacing 40 give 2 * 40 = 80 dp, so in a 200 dp
    // list row 0 rests at 80 to 120 dp, the middle slot.
    val side = (sideSize / 2 * spacing).dp
    LaunchedEffect(pagerState) {
        // Snapping aligns a row to the padded start, which is the middle slot, so the first
        // visible index is the centred row; repeats of the same index are dropped.
        snapshotFlow { pagerState.firstVisibleItemIndex }.distinctUntilChanged().collect { onIndexChange(it) }
    }
    LazyColumn(
        state = pagerState,
        modifier = Modifier.height((sideSize * spacing).dp),
        contentPadding = PaddingValues(vertical = side),
        flingBehavior = rememberSnapFlingBehavior(pagerState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(count) { index ->
            Box(Modifier.fillMaxWidth().height(spacing.dp), contentAlignment = Alignment.Center) {
                content(index)
            }
        }
    }
}
