/*
 * Turns a single network call into a suspending function for use as a flow body. invoke logs the
 * request when p8_2.a is set and registers the adapters. It then sends the encoded request through
 * the RequestApi from ServiceLocator and suspends until HandleInviteResponseCallback resumes it.
 * The one resulting ApiResult is emitted. HandleInviteCancelCallback cancels the send's Job when
 * the waiting coroutine is cancelled.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi
import app.locator.ServiceLocator
import app.net.Response2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends one Game.HandleInvite call and emits its result. The client's host, path and tag become
 * the host, base URL and service name.
 */
class HandleInviteRequest(
    val request: HandleInviteRequest2,
    val client: FollowStub,
    val connectionType: ConnectionType?,
    val attempts: Int,
    val expireAt: Long?,
    val priority: Priority?,
    val traceId: String?,
) : suspend (FlowCollector<ApiResult<HandleInviteResp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<HandleInviteResp>>) {
        // Suspends until cont is resumed. An exception thrown inside this block, such as a missing
        // RequestApi, comes out of invoke and nothing is emitted.
        val response = suspendCancellableCoroutine<ApiResult<HandleInviteResp>> { cont ->

            if (p8_2.a) {
                RayNetLog.info(
                    tag = "Game",
                    msg = "HandleInvite requested: ${request}"
                )
            }
            // client.host is registered with the call string that is also passed as query below,
            // so the two must match.
            RequestRegistry.register(
                client.host,
                "Game.HandleInvite",
                HandleInviteRequest2.ADAPTER,
                HandleInviteResp.ADAPTER
            )

            // Throws IllegalStateException before sending when no RequestApi is registered.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
            // client.host is sent as method, tag as token and path as url. A non-null
            // connectionType replaces client.connectionType. attempts becomes reason and expireAt
            // becomes timeout.
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Game.HandleInvite",
                reason = attempts,
                body = request.encode(),
                timeout = expireAt,
                priority = priority,
                tag = traceId,
                responseHandler = HandleInviteResponseCallback(
                    continuation = cont
                )
            )

            // Needs the Job from send, so it is registered after it. If cont is already cancelled,
            // kotlinx runs the handler right away.
            cont.invokeOnCancellation(
                HandleInviteCancelCallback(
                    handle = handle
                )
            )
        }

        // Reached only after a result arrives, so at most one value is emitted per invoke.
        scope.emit(response)
    }

    /**
     * Given to send as responseHandler. It finishes the wait in invoke with either a result or a
     * NetException.
     */
    class HandleInviteResponseCallback(
        private val continuation: CancellableContinuation<ApiResult<HandleInviteResp>>
    ) : (Response2) -> Unit {
        override fun invoke(response: Response2) {
            if (response.isSuccess()) {
                // When body is null, decode is skipped. A decode exception leaves this callback
                // without reaching cont.
                val data = response.body?.let { HandleInviteResp.ADAPTER.decode(it) }
                // A null result falls back to HandleInviteResp(), and toast and serverTime are
                // kept from the response.
                val result = ApiResult(data ?: HandleInviteResp(), response.toast, response.serverTime)
                // Resumes before the success log. If cont was already cancelled, kotlinx ignores
                // this call.
                continuation.resume(result)
                if (p8_2.a) {
                    RayNetLog.info(
                        tag = "Game",
                        msg = "HandleInvite requested successfully: ${data}"
                    )
                }
            } else {
                // A failed reply puts all six transport fields into a NetException and passes it
                // with continuation to m_2.g.
                com.google.firebase.concurrent.m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation
                )
            }
        }
    }

    /**
     * Installed through invokeOnCancellation. p1 is ignored, and each call cancels the Job.
     */
    class HandleInviteCancelCallback(
        private val handle: Job
    ) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            RayNetLog.warn(
                tag = "Game",
                msg = "HandleInvite was canceled"
            )
            // A null cause means the Job uses its default cancellation exception.
            handle.cancel(null)
        }
    }

}
