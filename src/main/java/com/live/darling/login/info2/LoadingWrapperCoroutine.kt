package com.live.darling.login.info2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Executes a task while emitting loading state effects.
 *
 * - Emits a "loading = true" effect before running the block.
 * - Runs the provided suspend block within the given coroutine scope.
 * - Once finished, emits "loading = false" effect.
 *
 * @param block Suspend lambda containing the actual work to execute.
 */
class LoadingWrapperCoroutine(
    private val viewModel: StepStoreViewModel,
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Runs the block between loading effects.
     *
     * @param scope Coroutine scope used to execute the block.
     */
    suspend fun run(scope: CoroutineScope) {
        // Emit start-of-loading effect
        viewModel.emitState(StepEffect.LoadingEffect(true))
        try {
            // Execute the provided suspend block
            block.invoke(scope)
        } finally {
            // Emit end-of-loading effect
            withContext(NonCancellable) {
                viewModel.emitState(StepEffect.LoadingEffect(false))
            }
        }
    }
}
