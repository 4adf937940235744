/*
 * Renders a lazy-grid item that passes the controller's load state and slots to
 * PagingStateContent, starting from the full available width.
 */
package com.dalrarel.basic.ui.compose.paging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import pagestate.PageStateSlots

/**
 * Lazy grid item showing the paging state of [controller], sized from [sizeState] when empty or failed.
 */
class PagingFooterContent(
  val controller: PagingController,
  val density: Density,
  val content: PageStateSlots,
  val sizeState: MutableState<IntSize>,
) {
  @Composable
  operator fun invoke(scope: LazyGridItemScope) = with(scope) {
    val modifier0 = Modifier.fillMaxWidth()

    // For EMPTY and ERROR a width modifier is appended, taken from sizeState's pixel width
    // converted to dp through density; for example 1080 px at density 2.75 requests about 392.7
    // dp.
    val modifier = if (controller.loadState.value in setOf(PagingController.LoadState.EMPTY, PagingController.LoadState.ERROR)) {
      modifier0.width(with(density) { sizeState.value.width.toDp() })
    } else {
      modifier0
    }

    PagingStateContent(modifier, controller, content)
  }
}
