/*
 * Prefetches the row or column just past the visible edge as the user scrolls. prefetchForScroll
 * composes handles for that line and marks them for prefetch once the scroll delta would pass the
 * visible edge. cancelStale cancels them when the remembered line is no longer next to the visible
 * items. Both methods share currentIndex, reversed and activeHandles.
 */
package lazy.list

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collection.MutableVector
import app.ui.density.unpackHeight

internal class LazyListPrefetcher(private val span: Int) : PrefetchStrategy {
    private val activeHandles = MutableVector<PrefetchHandle>(16)
    /**
     * Row when vertical, column otherwise, last composed for prefetch; -1 means none is pending.
     */
    private var currentIndex = -1
    /**
     * Holds isForward from the last prefetch, so true means the target line is after the last
     * visible one.
     */
    private var reversed = false

    override fun cancelStale(state: CallScreenContent) {
        if (currentIndex != -1 && state.visibleItemsInfo.isNotEmpty()) {
            // After a forward prefetch of row 8, a last visible row of 9 expects 10, so row 8 is
            // stale and every handle is cancelled.
            val expectedPrevIndex = if (!reversed) {
                val first = state.visibleItemsInfo.first()
                (if (state.orientation == Orientation.Vertical) first.row else first.column) - 1
            } else {
                val last = state.visibleItemsInfo.last()
                (if (state.orientation == Orientation.Vertical) last.row else last.column) + 1
            }

            if (currentIndex != expectedPrevIndex) {
                currentIndex = -1
                activeHandles.forEach {
                    it.cancel()
                }
                activeHandles.clear()
            }
        }
    }

    override fun prefetchForScroll(
        itemProvider: LazyListScope,
        scrollDelta: Float,
        state: CallScreenContent
    ) {
        val firstVisible = state.visibleItemsInfo.firstOrNull()
        if (firstVisible == null) { // no information about visible items
            return
        }

        // A negative delta moves toward the end of the list.
        val isForward = scrollDelta < 0
        val itemIndexToPrefetch: Int
        val indexToPrefetch: Int
        if (isForward) { // scrolls forward to the end.
            val lastItem = state.visibleItemsInfo.last()
            itemIndexToPrefetch = 1 + if (state.orientation == Orientation.Vertical) {
                lastItem.row
            } else {
                lastItem.column
            }

            indexToPrefetch = state.visibleItemsInfo.last().index + 1
        } else { // scrolls backward to the top.
            itemIndexToPrefetch = -1 + if (state.orientation == Orientation.Vertical) {
                firstVisible.row
            } else {
                firstVisible.column
            }

            indexToPrefetch = state.visibleItemsInfo.first().index - 1
        }
        if ((indexToPrefetch !in 0 until state.totalItemsCount)) { // element is beyond the bounds
            return
        }
        // Handles are cancelled only when the direction flips; otherwise they are just dropped
        // from the vector.
        if (currentIndex != itemIndexToPrefetch && itemIndexToPrefetch >= 0) {
            if (reversed != isForward) {
                activeHandles.forEach {
                    it.cancel()
                }
            }
            this.reversed = isForward
            this.currentIndex = itemIndexToPrefetch
            activeHandles.clear()
            activeHandles.addAll(index = activeHandles.size, elements = itemProvider.compose(itemIndexToPrefetch))
        }

        if (isForward) {
            val positionSized = state.visibleItemsInfo.last()
            // Main-axis extent of the last item: unpackHeight when vertical, otherwise the upper
            // 32 bits of packedSize.
            val rowHeight = if (state.orientation == Orientation.Vertical) {
                positionSized.packedSize.unpackHeight()
            } else {
                (positionSized.packedSize shr 32).toInt()
            }
            val offsetEnd =
                state.beforeContentPadding + positionSized.mainAxisOffset(state.orientation) +
                        rowHeight - state.viewportStartOffset

            // With offsetEnd 1000 and scrollDelta -1200, 1000 < 1200 holds and the handles are
            // marked.
            if (offsetEnd < -scrollDelta) {
                activeHandles.forEach {
                    it.markForPrefetch()
                }
            }
        } else { // reverse
            val positionSized = state.visibleItemsInfo.first()
            val offsetStart = state.viewportStartOffset - positionSized.mainAxisOffset(state.orientation)
            // viewportStartOffset 0 and a first-item offset of -40 give 40, which a delta of 60
            // exceeds.
            if (offsetStart < scrollDelta) {
                activeHandles.forEach {
                    it.markForPrefetch()
                }
            }
        }
    }

    override fun reset() {
    }

    override fun placeItems(scope: PlacementScope, index: Int) {
        for (i in 0 until span) {
            scope.place(index + i)
        }
    }
}
