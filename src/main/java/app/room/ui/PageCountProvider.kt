/*
 * Returns the pager's current page index; snapshotFlow reads it here, so page changes are
 * observed.
 */
package app.room.ui

import androidx.compose.foundation.pager.PagerState

class PageCountProvider(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
