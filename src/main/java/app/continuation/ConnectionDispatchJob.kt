/*
 * Routes one request through a persistent connection or a direct send, depending on its connection
 * type. For PERSISTENT, the caller suspends while a PersistentResponseCallback waits in
 * PushGlobals.pendingRequests under the chain's task id and a PersistentRequestJob uploads on the
 * IO dispatcher. The caller is resumed by that callback, or by the job when the upload fails;
 * cancellation runs a PersistentRequestCanceller. Every other type goes straight to
 * RequestInterceptor.executeRequest and returns its response.
 */
package app.continuation

import app.net.Interceptor2
import app.net.Request2
import app.net.Response2
import callback.PushGlobals
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.scommon.CompressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 连接调度工作
 */
internal class ConnectionDispatchJob(
    private val request: Request2,
    private val requestInterceptor: RequestInterceptor,
    private val chain: Interceptor2.Chain
) {
    suspend fun dispatch(): Response2 {
        return when (request.connectionType) {
            ConnectionType.PERSISTENT -> {
                // 地址为空时不做额外处理
                if (request.persistentConnectionUrl.isNullOrEmpty()) {
                    CompressType.Companion
                }
                val taskId = chain.getTaskId()
                suspendCancellableCoroutine{ continuation ->
                    if (request.token.isNullOrEmpty()) {
                        continuation.resume(
                            Response2(
                                100008,
                                "request by persistent connect must have token"
                            )
                        )
                        return@suspendCancellableCoroutine
                    }
                    val callback = PersistentResponseCallback(taskId, continuation, requestInterceptor)
                    // The callback is stored before the upload starts, so a response delivered
                    // through the pending map right after the upload already finds its
                    // continuation.
                    PushGlobals.pendingRequests[taskId] = callback
                    val job = CoroutineScope(Dispatchers.IO).launch{
                        PersistentRequestJob(
                            requestInterceptor,
                            request.persistentConnectionUrl.orEmpty(),
                            request,
                            taskId,
                            continuation
                        ).run()
                    }
                    // Cancellation, including the timeout set in RequestInterceptor.intercept,
                    // removes the pending entry and stops the upload job.
                    continuation.invokeOnCancellation(
                        PersistentRequestCanceller(taskId, job)
                    )
                }
            }

            else -> {
                // 地址为空时不做额外处理
                if (request.inconstantConnectionUrl.isNullOrEmpty()) {
                    CompressType.Companion
                }
                requestInterceptor.executeRequest(chain.getTaskId(), request)
            }
        }
    }

}
