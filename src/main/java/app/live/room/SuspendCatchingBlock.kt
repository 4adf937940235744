/*
 * Runs block with the given scope and wraps either its return value or any thrown Throwable in a
 * Result.
 */
package app.live.room

import kotlinx.coroutines.CoroutineScope

/**
 * 在给定作用域中执行 [block]，把返回值或抛出的异常包装为 [Result]。
 */
class SuspendCatchingBlock(
    private val block: suspend (CoroutineScope) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> =
        try {
            Result.success(block(scope))
        } catch (t: Throwable) {
            Result.failure(t)
        }
}
