package app.glide4

import app.compose.util.StateHolder

import app.layout.MusicPlaylist

import app.layout.PagerItem

import app.sharing.ValueCollector

class PagerSyncCoroutine(
    val pager: MusicPlaylist,
    val initialIndex: Int,
    val selectedIndexState: StateHolder<Int>
) {
    suspend operator fun invoke() {
        val pageFlow = androidx.compose.runtime.snapshotFlow { pager.pages.visibleItems }
        pageFlow.collect(
            object : ValueCollector {
                override suspend fun collect(value: Any?) {
                    // Each emission must be a List of PagerItem or null, or the casts throw
                    // ClassCastException.
                    val items = value as List<*>
                    // An empty visible list makes both edges 0, so any positive initialIndex
                    // triggers a scroll.
                    val firstIdx = items.firstOrNull() as PagerItem?
                    val firstIndex = firstIdx?.index ?: 0
                    val lastIdx = items.lastOrNull() as PagerItem?
                    val lastIndex = lastIdx?.index ?: 0

                    // Scroll when the target is off screen, or sits on an edge not yet recorded
                    if (initialIndex < firstIndex || initialIndex > lastIndex) {
                        // The target is outside the visible range, e.g. pages 3..5 visible with
                        // initialIndex 7, so jump straight to it.
                        pager.scrollToPage(initialIndex)
                    } else {
                        if (initialIndex == firstIndex) {
                            // The state is written before scrolling, and this check keeps later
                            // emissions from scrolling again once the edge is recorded.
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
