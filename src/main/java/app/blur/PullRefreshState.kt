package app.blur

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A state object that can be hoisted to control and observe changes for [PullRefreshBox].
 *
 * A [PullRefreshState]'s refreshing state might be changed imperatively by calling [startRefresh]
 * and [stopRefresh]. It is allowed to call [startRefresh] and [stopRefresh] manually before, during
 * or after a pull gesture has started.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PullRefreshState internal constructor(
    private val callbacks: RefreshState,
) {
    /**
     * This is created with the state, so the drag position lasts as long as this object.
     */
    internal val indicatorState: PullToRefreshState = PullToRefreshState()

    private val isRefreshingState: MutableState<Boolean> by lazy {
        // Read lazily, so callbacks.canRefresh() is first asked on the first read, not at
        // construction.
        mutableStateOf(callbacks.canRefresh())
    }

    /**
     * Whether this [PullRefreshState] is refreshing or not.
     *
     * @return whether this state is refreshing
     */
    val isRefreshing: Boolean
        get() = isRefreshingState.value

    /**
     * Starts refreshing and notifies the callbacks. If this state is already refreshing,
     * it will have no effect.
     */
    fun startRefresh() {
        if (!isRefreshing) {
            // This is set before the callback runs, so a startRefresh call made from within
            // performRefresh is ignored.
            isRefreshingState.value = true
            callbacks.performRefresh()
        }
    }

    /**
     * Stops the refreshing state of this pull to refresh. If this state is not already refreshing,
     * it will have no effect.
     */
    fun stopRefresh() {
        if (isRefreshing) {
            // The indicator state is not reset here. Only the flag changes.
            isRefreshingState.value = false
        }
    }
}
