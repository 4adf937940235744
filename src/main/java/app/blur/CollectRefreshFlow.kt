/*
 * Ends the refresh on the given state each time the flow emits false, ignoring emissions of true.
 */
package app.blur

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectRefreshFlow(vm: Flow<Boolean>, value: PullRefreshState) {
    vm.collectLatest { inProgress ->
        if (!inProgress) {
            value.stopRefresh()
        }
    }
}
