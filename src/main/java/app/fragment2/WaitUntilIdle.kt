package app.fragment2

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Blocks until exactly one fragment is left, the scope is no longer active or the wait is cancelled.
 * Returns whether the scope was still active; a cancelled wait resumes with false.
 */
suspend fun waitUntilIdle(scope: CoroutineScope): Boolean {
    // The wait holds ActiveFragments.lock and parks the calling thread until a notifyAll, then
    // rechecks the fragment count, scope state and cancelled flag.
    return suspendCancellableCoroutine { continuation ->
        var cancelled = false
        continuation.invokeOnCancellation {
            synchronized(ActiveFragments.lock as Any) {
                cancelled = true
                (ActiveFragments.lock as Object).notifyAll()
                continuation.resume(false)
            }
        }
        synchronized(ActiveFragments.lock as Any) {
            while (scope.isActive && ActiveFragments.fragments.size != 1 && !cancelled) {
                (ActiveFragments.lock as Object).wait();
            }

            // Skipped after cancellation, because the cancellation handler has already resumed
            // with false.
            if (!cancelled) {
                continuation.resume(scope.isActive);
            }

        }
    }
}
