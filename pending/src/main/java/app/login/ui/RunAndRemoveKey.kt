/*
 * Wraps a suspending block so that its key leaves the view model's dispatched actions once the
 * block finishes.
 */
package app.login.ui

import com.live.darling.login.info.UserInfoCreateViewModel
import kotlinx.coroutines.CoroutineScope

class RunAndRemoveKey(
    private val block: suspend CoroutineScope.() -> Unit,
    private val viewModel: UserInfoCreateViewModel,
    private val key: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        block()
        // This is reached only when block returns normally; if it throws, the key stays recorded.
        viewModel.dispatchedActions.remove(key)
    }
}
