/*
 * Collects the tab row's visible items as a flow and passes each change to TabScrollSyncCollector,
 * using a fixed selected index. run suspends until its coroutine is cancelled.
 */
package app.room.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

class TabScrollSyncJob(
    private val listState: LazyListState,
    private val selectedIndex: Int,
    private val lastScrolledIndex: androidx.compose.runtime.MutableState<Int>,
) {
    suspend fun run() {
        snapshotFlow(
            TabIndexProvider(listState)
        ).collect(TabScrollSyncCollector(selectedIndex, listState, lastScrolledIndex))
    }
}
