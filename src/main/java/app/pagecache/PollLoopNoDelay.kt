/*
 * Loops while the scope is active, taking the host's next event with a 0L argument and calling
 * completeCurrent only when the host's action returns true for that event.
 */
package app.pagecache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 与 [PollWhenResumed.PollLoop] 相同的循环，但 waitNextEvent 的参数为 0L
 */
class PollLoopNoDelay(private val host: CoroutineCache<EventBase>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val event = host.waitNextEvent(0L)
            if ((host.action as suspend (EventBase) -> Boolean)(event)) {
                host.completeCurrent()
            }
        }
    }
}
