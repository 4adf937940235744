package app.pagecache

import app.coroutines.CoroutineScope
import app.coroutines.isActive

/**
 * 与 [PollWhenResumed.PollLoop] 相同的循环，但 waitNextEvent 的参数为 0L
 */
class PollLoopNoDelay(private val host: CoroutineCache<EventBase>) {
    /**
     * Same as PollLoop except the 0L argument; completeCurrent runs only when action returns true.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val event = host.waitNextEvent(0L)
            if (host.action(event)) {
                host.completeCurrent()
            }
        }
    }
}
