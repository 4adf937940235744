/*
 * Wraps the Follow.Follow remote call as a suspending function that emits one
 * ApiResult<FollowResponse> into a flow collector. Each invocation registers the adapters under
 * client.name and looks up RequestApi. It then encodes the request and sends it with a callback
 * that resumes or fails the suspended coroutine. The collector gets the result only after a
 * successful resume, and cancelling the coroutine cancels the send.
 */
package app.proto

import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.lifecycle.RayNetLog
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * The client supplies name, service and method for routing, plus a fallback connectionType. flags
 * and extra are forwarded as the send reason and timeout.
 */
class FollowCall(
    val request: FollowReq,
    val client: RpcCallFactory,
    val connectionType: ConnectionType?,
    val flags: Int,
    val extra: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<FollowResponse>>) -> Unit {
    /**
     * The result is emitted only when the suspension resumes normally. A network failure throws
     * out of invoke and nothing is emitted.
     */
    override suspend fun invoke(emit: FlowCollector<ApiResult<FollowResponse>>) {
        suspendCancellableCoroutine<ApiResult<FollowResponse>> { continuation ->
            // Verbose request logging is only done while this flag is set
            if (p8_2.a) {
                RayNetLog.info("Follow", "Follow requested: ${this@FollowCall.request}")
            }
            // Registration runs before the send on every invocation. Its key is client.name, which
            // is also passed as send's method argument.
            RequestRegistry.register(
                client.name,
                "Follow.Follow",
                FollowReq.ADAPTER,
                FollowResponse.ADAPTER,
            )
            // If no RequestApi has been provided, this throws before anything is encoded or sent.
            val instance: RequestApi = ServiceLocator
                .get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
            val requestInBytes: ByteArray = request.encode()
            // The transport invokes this callback, and each branch completes the continuation
            // exactly once.
            val callback: (Response2) -> Unit = { response: Response2 ->
                when {
                    response.isSuccess() -> {
                        // The body is decoded only when present. A success with no body leaves
                        // null here.
                        val responseRequest = response
                            .body
                            ?.run { FollowResponse.ADAPTER.decode(this) }

                        // A null decode becomes an empty FollowResponse with default fields, so a
                        // success never carries a null payload. toast and serverTime are copied
                        // from the transport response.
                        continuation.resume(
                            ApiResult(
                                (responseRequest ?: FollowResponse()),
                                response.toast,
                                response.serverTime,
                            )
                        )

                        // The log shows the decoded value, which is null for an empty body rather
                        // than the default object that was returned.
                        if (p8_2.a) {
                            RayNetLog.info("Follow", "Follow requested successfully: $responseRequest")
                        }
                    }
                    else -> {
                        // Fails the pending call with the network error
                        m_2.g(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            ),
                            continuation
                        )
                    }
                }
            }

            // The connectionType passed in wins over client.connectionType. The client's value is
            // used only when the argument is null.
            val call = instance
                .send(
                    token = client.service,
                    url = client.method,
                    method = client.name,
                    reason = flags,
                    body = requestInBytes,
                    tag = tag,
                    type = connectionType ?: client.connectionType,
                    query = "Follow.Follow",
                    priority = priority,
                    timeout = extra,
                    responseHandler = callback,
                )

            // This runs after send has produced a call, so cancelling the coroutine can log the
            // event and cancel that call.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Follow", "Follow was canceled")

                call.cancel()
            }
        }.also { result: ApiResult<FollowResponse> ->
            emit.emit(result)
        }
    }
}
