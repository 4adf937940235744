/*
 * Turns one Call.CallCancel call into a suspend block over a FlowCollector that emits a single
 * ApiResult<CallCancelResp>. The RelationQueryFactory client supplies the endpoint: firstValue is
 * both the registry address and the method for send, secondValue is the token and thirdValue is
 * the url. invoke registers adapters, encodes the request and sends it through the RequestApi from
 * ServiceLocator. It then waits in suspendCancellableCoroutine until the callback resumes it or
 * passes a NetException to m_2.g.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import relation.RelationQueryFactory
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlin.coroutines.resume

// Sends Call.CallCancel over RayNet and emits the decoded response.
class CallCancelCoroutine(
    private val request: CallCancelReq,
    private val client: RelationQueryFactory,
    private val connectionType: ConnectionType?,
    private val timeoutMs: Int,
    private val roomId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<CallCancelResp>>) -> Unit {
/**
 * emit runs only after the continuation resumes, so the collecting coroutine stays suspended for
 * the whole round trip.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<CallCancelResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<CallCancelResp>> { continuation ->

        val logTag = "Call"
        val action = "CallCancel"
        // Gives "Call.CallCancel", used as the registry key and as the query argument of send.
        val requestId = "${logTag}.${action}"

        if (p8_2.a) {
            RayNetLog.info(logTag, "$action requested: $request")
        }

        // Runs on every call, before send, so the adapters are registered before the request goes
        // out.
        RequestRegistry.register(
            client.firstValue,
            requestId,
            CallCancelReq.ADAPTER,
            CallCancelResp.ADAPTER
        )

        // A missing RequestApi raises IllegalStateException here, and the flow ends with that
        // error instead of a value.
        val api = ServiceLocator[RequestApi::class.java]
            ?: error("${"Need impl"} ${RequestApi::class.java} interface")
        val payload = request.encode()

        val requestHandle = api.send(
            token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = requestId,
            reason = timeoutMs,
            body = payload,
            timeout = roomId,
            priority = priority,
            tag = traceId,
            responseHandler = { r: Response2 ->
                if (r.isSuccess()) {
                    // A success without a body resumes with an empty CallCancelResp instead of
                    // null.
                    val body = r.body?.let { CallCancelResp.ADAPTER.decode(it) }
                    continuation.resume(
                        ApiResult(
                            body ?: CallCancelResp(),
                            r.toast,
                            r.serverTime
                        )
                    )

                    if (p8_2.a) {
                        RayNetLog.info(logTag, "$action requested successfully: $body")
                    }
                } else {
                    // Failure packs every error field of the response, plus its raw body, into a
                    // NetException passed with the continuation to m_2.g.
                    com.google.firebase.concurrent.m_2.g(
                        NetException(r.netCode, r.netMessage, r.code, r.message, r.toast, r.body),
                        continuation
                    )
                }
            }
        )

        // Cancelling the caller also cancels the request handle; if cancellation has already
        // happened, this runs immediately.
        continuation.invokeOnCancellation {
            RayNetLog.warn(logTag, "$action was canceled")
            requestHandle.cancel()
        }
    })
}
}
