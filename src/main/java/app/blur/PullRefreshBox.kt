/*
 * Provides a pull-to-refresh container built on the Material3 pullToRefresh modifier. Its default
 * colours come from a composition local, and its indicator is hidden while the lifecycle is not
 * resumed. createRefreshState connects a PullRefreshState to a MutableStateFlow. A pull calls
 * startRefresh, and a coroutine on the owner's lifecycleScope calls stopRefresh whenever the flow
 * reports false.
 */
package app.blur

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * When no value is provided, SettingsProvider builds the default style.
 */
val LocalPullRefreshController = staticCompositionLocalOf<SwipeRefreshStyle>(SettingsProvider)

/**
 * A pull to refresh container with customized indicator and content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshBox(
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    style: SwipeRefreshStyle = LocalPullRefreshController.current,
    content: @Composable BoxScope.() -> Unit,
) {
    // The indicator is only shown while the lifecycle is resumed.
    val vm = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on state, so passing a new state restarts this effect. The flag is seeded from the
    // current lifecycle state before events are collected.
    LaunchedEffect(state) {
        vm.value = lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        lifecycleOwner.lifecycle.eventFlow.collect(LifecycleResumeCollector(vm))
    }
    // The same indicator state drives both the gesture modifier and the drawn indicator, so drag
    // progress shows in the indicator.
    val indicatorState = state.indicatorState
    val isRefreshing = state.isRefreshing
    // When a pull passes the threshold, the modifier calls startRefresh, which does nothing while
    // already refreshing.
    Box(
        modifier = modifier.pullToRefresh(
            isRefreshing = isRefreshing,
            state = indicatorState,
            enabled = true,
            onRefresh = state::startRefresh,
        ),
        contentAlignment = Alignment.TopCenter,
    ) {
        content()

        // Hidden while paused, so no indicator is drawn until the next ON_RESUME.
        if (vm.value) {
            PullToRefreshDefaults.Indicator(
                state = indicatorState,
                isRefreshing = state.isRefreshing,
                containerColor = Color(style.containerColor.toULong()),
                color = Color(style.contentColor.toULong()),
            )
        }
    }
}

fun createRefreshState(
    isRefreshing: MutableStateFlow<Boolean>,
    model: LifecycleOwner,
    onRefresh: () -> Unit,
): PullRefreshState {
    val callbacks = RefreshStateImpl(isRefreshing, onRefresh)
    return PullRefreshState(callbacks).also { state ->
        model.lifecycleScope.launch {
            // Runs as long as model.lifecycleScope does; it ends the refresh each time the flow
            // reports false.
            CollectRefreshFlow(isRefreshing, state)
        }
    }
}
