/*
 * Compose paging containers, one list and one grid, that place caller items first and then one
 * trailing status item driven by a PagingController. Both containers call RefreshEffect, which
 * requests a load when the controller allows auto loading, and again each time ScrollLoadState
 * reports shouldLoad. Both also write to controller.errorReported whether the first visible item
 * index is at most 1. The trailing item shows PagingStateContent, which picks a slot from
 * PageStateSlots based on controller.loadState.
 */
package com.dalrarel.basic.ui.compose.paging

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import com.dalrarel.basic.ui.compose.paging.PagingController.LoadState
import pagestate.PageStateSlots
import scroll.ScrollLoadState

/**
 * 自动加载，以及根据滑动状态触发加载
 */
@Composable
internal fun RefreshEffect(
    controller: PagingController,
    listState: ScrollableState
) {
    // The effect is keyed on Unit, so it runs once while this branch stays composed. If loading
    // turns true and later false again, the branch leaves composition and re-enters, which
    // launches a fresh request.
    if (controller.autoLoad && !controller.loading) {
        LaunchedEffect(Unit) {
            controller.requestLoad()
        }
    }
    LaunchedEffect(listState) {
        // The block reads scroll progress, forward scrollability and the load state's enable flag.
        // It is re-evaluated whenever any of these snapshot values change, so both scrolling and a
        // change in load state can trigger a request.
        snapshotFlow {
            ScrollLoadState(
                listState.isScrollInProgress,
                listState.canScrollForward,
                controller.loadState.value.enable
            )
        }.collect {
            if (it.shouldLoad) {
                controller.requestLoad()
            }
        }
    }
}


/**
 * 简单分页组件
 */
@Composable
fun PagingLayout(
    controller: PagingController,
    modifier: Modifier = Modifier,
    stateContent: PageStateSlots,
    state: LazyListState = rememberLazyListState(),
    reverseLayout: Boolean = false,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        content()
        // Because this item is added after content(), it always sits below the caller's items.
        // fillParentMaxSize makes it as tall as the list viewport, so an empty or error page fills
        // the visible area.
        item {
            PagingStateContent(Modifier.fillParentMaxSize(), controller, stateContent)
        }
    }
    RefreshEffect(controller, state)
    // The effect is keyed on controller and state, so swapping either one restarts collection. The
    // flag is true while item 0 or item 1 is the first visible item, and false once the list
    // scrolls further.
    LaunchedEffect(controller, state) {
        snapshotFlow { state.firstVisibleItemIndex <= 1 }.collectLatest {
            controller.errorReported = it
        }
    }
}


/**
 * 简单分页组件
 */
@Composable
internal fun PagingScaffold(
    controller: PagingController,
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    reverseLayout: Boolean = false,
    userScrollEnabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    stateContent: PageStateSlots,
    content: LazyGridScope.() -> Unit
) {
    val density = LocalDensity.current
    // 记录网格自身尺寸，供状态页面占满整个网格高度
    val size = remember { mutableStateOf(IntSize.Zero) }
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier.then(Modifier.fillMaxWidth().onSizeChanged { size.value = it }),
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = userScrollEnabled
    ) {
        content()
        // Spanning maxLineSpan keeps the status item on its own full row whatever the column
        // count. Its height is the grid's measured pixel height converted to dp; for example, 1200
        // px at density 3 gives 400 dp.
        item(span = { GridItemSpan(maxLineSpan) }) {
            PagingStateContent(
                Modifier.height(with(density) { size.value.height.toDp() }),
                controller,
                stateContent
            )
        }
    }
    RefreshEffect(controller, state)
    LaunchedEffect(controller, state) {
        snapshotFlow { state.firstVisibleItemIndex <= 1 }.collectLatest {
            controller.errorReported = it
        }
    }
}


/**
 * 当前状态与目标状态一致时可见，否则透明
 */
@Composable
private fun LoadStateContent(
    state: LoadState,
    target: LoadState,
    content: @Composable BoxScope.() -> Unit
) {
    // Alpha 0 hides the box without removing it, so every overlay is still composed and laid out
    // at full size, and switching state does not change the layout.
    Box(
        Modifier
            .fillMaxSize()
            .alpha(if (state == target) 1f else 0f),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * 默认实现状态页面
 */
@Composable
fun PagingStateContent(
    modifier: Modifier,
    controller: PagingController,
    stateContent: PageStateSlots
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // EMPTY and ERROR replace the whole box with a single slot. Every other state stacks the
        // three overlays, and only the one matching the state is visible; a state matching none of
        // them shows nothing.
        when (val state = controller.loadState.value) {
            LoadState.EMPTY -> {
                stateContent.empty()
            }
            LoadState.ERROR -> {
                stateContent.error()
            }
            else -> Box(Modifier.fillMaxSize()) {
                LoadStateContent(state, LoadState.LOAD_ERROR) {
                    stateContent.loadError(this)
                }
                LoadStateContent(state, LoadState.NO_MORE) {
                    stateContent.noMore(this)
                }
                LoadStateContent(state, LoadState.LOADING) {
                    stateContent.loading(this)
                }
            }
        }
    }
}
