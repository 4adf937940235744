/*
 * Returns the tab row's visible items from its layout info. snapshotFlow reads this, so each
 * change to that list produces a new emission.
 */
package app.room.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

class TabIndexProvider(
    private val listState: LazyListState,
) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> {
        return listState.layoutInfo.visibleItemsInfo
    }
}
