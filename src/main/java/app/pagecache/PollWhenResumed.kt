/*
 * Runs the event-polling loop only while the host's lifecycle is at least RESUMED.
 * repeatOnLifecycle starts a fresh PollLoop on entering that state, cancels it on leaving, and
 * restarts it on each return.
 */
package app.pagecache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PollWhenResumed(private val host: LifecycleCache<EventBase>) : suspend (CoroutineScope) -> Unit {

    class PollLoop(private val host: LifecycleCache<EventBase>) {
        suspend fun run(scope: CoroutineScope) {
            while (scope.isActive) {
                // Passes 1000L where PollLoopNoDelay passes 0L; otherwise the two loops match.
                val event = host.waitNextEvent(1000L)
                if ((host.action as suspend (EventBase) -> Boolean)(event)) {
                    host.completeCurrent()
                }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        host.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PollLoop(host).run(this)
        }
    }
}
