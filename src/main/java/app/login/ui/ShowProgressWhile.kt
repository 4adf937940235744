/*
 * Emits ToggleFlag(true), runs the block in the given scope, then emits ToggleFlag(false).
 */
package app.login.ui

import com.live.darling.login.info.UserInfoCreateViewModel
import kotlinx.coroutines.CoroutineScope

class ShowProgressWhile(
    private val viewModel: UserInfoCreateViewModel,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        viewModel.emitState(ToggleFlag(true))
        block()
        // This is reached only when block returns normally, so a thrown error leaves the flag on.
        viewModel.emitState(ToggleFlag(false))
    }
}
