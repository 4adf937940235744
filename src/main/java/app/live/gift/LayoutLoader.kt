/*
 * Replaces the seat list's layout manager each time the layout mode flow emits a mode.
 */
package app.live.gift

import app.chat2.ConstraintRecyclerBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LayoutLoader(
    private val layoutModeFlow: Flow<String>,
    private val component: RoomMicComponent
) {
    /**
     * Suspends while collecting until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun load() {
        layoutModeFlow.collectLatest { layoutMode ->
            val recyclerView = (component.binding as ConstraintRecyclerBinding).list
            recyclerView.layoutManager = component.createLayoutManager(layoutMode)
        }
    }
}
