/*
 * Handles a tap by logging the offset and size state, then launching, in scope, a scroll of one
 * page, but only when that neighboring page exists.
 */
package app.chat.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the pager one page forward or back depending on which half was tapped. */
class PhotoPageChange(
    private val sizeState: MutableState<IntSize>,
    private val pager: PagerState,
    private val scope: CoroutineScope
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        AppLogger.instance.log(
            TAG,
            "$offset in $sizeState"
        )
        // width / 2 is integer division. On a card 301 px wide the midpoint is 150, so a tap at x
        // 150.5 goes forward and one at x 150 goes back.
        val targetPage = if (offset.x > sizeState.value.width / 2) {
            pager.currentPage + 1
        } else {
            pager.currentPage - 1
        }
        // Taps that would go past either end are dropped, such as a back tap on page 0 or a
        // forward tap on the last page.
        if (targetPage >= 0 && targetPage < pager.pageCount) {
            scope.launch(block = PageScrollCoroutine(pager, targetPage))
        }
    }

    companion object {
        private const val TAG = "PhotoCard"
    }
}
