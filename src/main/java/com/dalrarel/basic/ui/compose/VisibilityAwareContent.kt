/*
 * Starts the coroutine and disposable effects for a pager-backed carousel, then attaches a
 * `VisibilityAwareModifierElement` whose callback comes from `pageInfo`. Which effects join
 * composition depends on the page count, item count, key and drag state read during composition.
 */
package com.dalrarel.basic.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.blur.AttachObserver
import app.blur.CarouselState
import app.blur.PagePollLoop
import app.blur.PageStateObserver
import app.blur.PrefetchPagesAction
import app.blur.ResultStateUpdater
import app.blur.ShownEffect
import app.blur.VisibilityCollector

class VisibilityAwareContent(private val pagerState: PagerState, private val pageInfo: CarouselState) {

    @Composable operator fun invoke(modifier: Modifier): Modifier {
        // The poll loop enters composition only when there is more than one page, `key` is at
        // least 1000 and `isDragging` is true at that moment. If any condition turns false, the
        // effect leaves composition and its coroutine is cancelled.
        if (pagerState.pageCount > 1) {
            if (pageInfo.key >= 1000L) {
                if (pageInfo.isDragging.value) LaunchedEffect(Unit) { with(PagePollLoop(pagerState, pageInfo)) { run() } }
            }
        }
        LaunchedEffect(Unit) { PrefetchPagesAction(pageInfo, pagerState).run() }
        if (pageInfo.items.size > 1) LaunchedEffect(Unit) { PageStateObserver(pagerState, pageInfo).run() }
        // Keyed on `modifier`, so passing a modifier that is not equal to the previous one
        // restarts the collector.
        LaunchedEffect(modifier) { VisibilityCollector(pageInfo).run() }
        // The second argument is the effect body itself, which re-runs with the old one disposed
        // whenever `pageInfo.view` changes.
        DisposableEffect(pageInfo.view, AttachObserver(pageInfo))
        DisposableEffect(modifier, ShownEffect(pageInfo))

        // A new `ResultStateUpdater` is built on every composition, so whether the node gets
        // updated depends on that object's `equals`.
        return modifier.then(VisibilityAwareModifierElement(ResultStateUpdater(pageInfo)))
    }
}
