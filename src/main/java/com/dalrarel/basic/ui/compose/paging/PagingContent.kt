/*
 * Renders one lazy-list item that hands the controller's current load state and the slots to
 * PagingStateContent, always at the parent's full width.
 */
package com.dalrarel.basic.ui.compose.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pagestate.PageStateSlots

/**
 * Lazy list item showing the paging state of [controller].
 */
class PagingContent(
  val controller: PagingController,
  val content: PageStateSlots,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) = with(scope) {
    val modifier0 = Modifier.fillParentMaxWidth(1F)

    // EMPTY and ERROR also take the parent's full height, filling the viewport.
    val modifier = if (controller.loadState.value in setOf(PagingController.LoadState.EMPTY, PagingController.LoadState.ERROR)) {
      modifier0.fillParentMaxHeight(1F)
    } else {
      modifier0
    }
    PagingStateContent(modifier, controller, content)
  }
}
