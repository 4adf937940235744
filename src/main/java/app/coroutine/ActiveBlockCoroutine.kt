/*
 * Runs block with scope only while scope is active; the block's result is dropped.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 仅在 scope 仍处于活跃状态时执行 block
 */
suspend inline fun <T> ActiveBlockCoroutine(
    scope: CoroutineScope,
    crossinline block: suspend (CoroutineScope) -> T
) {
    if (scope.isActive) {
        block(scope)
    }
}
