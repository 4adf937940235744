/*
 * Delivers a response that arrives for a pending persistent request. It removes the task's entry
 * from PushGlobals.pendingRequests and resumes the waiting caller only if that caller is still
 * active.
 */
package app.continuation

import app.lifecycle.RayNetLog
import app.net.Response2
import callback.LoadCallback
import callback.PushGlobals
import kotlinx.coroutines.CancellableContinuation

internal class PersistentResponseCallback(
    private val taskId: Long,
    private val continuation: CancellableContinuation<Response2>,
    private val requestInterceptor: RequestInterceptor
) : LoadCallback {

    override fun dispatch(response: Response2) {
        PushGlobals.pendingRequests.remove(taskId)
        if (continuation.isActive) {
            // If the continuation is cancelled while this resume is in flight, the response is
            // dropped and the cancellation cause is logged under the interceptor's tag.
            continuation.resume(
                response,
                PersistentResponseLogger(requestInterceptor)
            )
        }
    }

    private class PersistentResponseLogger(private val requestInterceptor: RequestInterceptor) : Function1<Throwable,Unit> {
        override fun invoke(t: Throwable) {
            RayNetLog.errorThrowable(requestInterceptor.tag, "requestByPersistentConnection resume !", t)
        }
    }
}
