/*
 * Waits time in unit, converted to milliseconds, then runs block only if scope is still active.
 * For example, SECONDS with 2 gives delay(2000).
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

/**
 * 延迟指定时间后，若 scope 仍处于活跃状态则执行 block
 */
suspend inline fun <T> DelayedBlockCoroutine(
    scope: CoroutineScope,
    unit: TimeUnit,
    time: Long,
    crossinline block: suspend (CoroutineScope) -> T
) {
    val millis = unit.toMillis(time)
    delay(millis)
    if (scope.isActive) {
        block(scope)
    }
}
