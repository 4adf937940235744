/*
 * Keeps a Compose pager in step with a target page. invoke watches the visible pages and scrolls
 * to initialIndex, and it updates selectedIndexState when the target sits on the first or last
 * visible page.
 */
package app.glide4

import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState

import androidx.compose.runtime.MutableState



import kotlinx.coroutines.flow.FlowCollector

class PagerSyncCoroutine(
    val pager: PagerState,
    val initialIndex: Int,
    val selectedIndexState: MutableState<Int>
) {
    /**
     * Set on the first emission that either scrolls toward an off-screen target or finds it
     * already visible, so the off-screen jump happens at most once.
     */
    private var initialPageReached = false

    suspend operator fun invoke() {
        // snapshotFlow emits again whenever the visible page list changes, so collect keeps
        // suspending until the calling coroutine is cancelled.
        val pageFlow = androidx.compose.runtime.snapshotFlow { pager.layoutInfo.visiblePagesInfo }
        pageFlow.collect(
            object : FlowCollector<List<PageInfo>> {
                override suspend fun emit(value: List<PageInfo>) {
                    val items = value
                    val firstIdx = items.firstOrNull()
                    // An empty visible list gives 0 for both ends, so a target of 0 counts as
                    // visible and any higher target counts as off screen.
                    val firstIndex = firstIdx?.index ?: 0
                    val lastIdx = items.lastOrNull()
                    val lastIndex = lastIdx?.index ?: 0

                    // Scroll when the target is off screen and not yet reached, or sits on an edge not yet recorded
                    if (initialIndex < firstIndex || initialIndex > lastIndex) {
                        if (!initialPageReached) {
                            initialPageReached = true
                            pager.scrollToPage(initialIndex)
                        }
                    } else {
                        initialPageReached = true
                        if (initialIndex == firstIndex) {
                            if (selectedIndexState.value != firstIndex) {
                                selectedIndexState.value = firstIndex
                                pager.scrollToPage(firstIndex)
                            }
                        } else {
                            if (initialIndex == lastIndex) {
                                if (selectedIndexState.value != lastIndex) {
                                    selectedIndexState.value = lastIndex
                                    pager.scrollToPage(lastIndex)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
