/*
 * Sends a single LiveRoom.RefreshRtcToken request and emits its outcome as one ApiResult to the
 * given flow collector. invoke first registers the method with its request and response adapters
 * under client.address and resolves RequestApi through ServiceLocator. It then encodes and sends
 * the request. RefreshRtcTokenResponseHandler ends the suspension with the decoded response or a
 * NetException, and RefreshRtcTokenCancelHandler cancels the Job returned by send when the waiting
 * coroutine is cancelled.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

class RefreshRtcTokenCoroutine(
    private val request: RefreshRtcTokenReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val option: Int,
    private val roomId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<RefreshRtcTokenRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<RefreshRtcTokenRsp>>): Unit = with(collector) {
        // The request, including its fields, is logged only when p8_2.a is true.
        if (p8_2.a) {
            RayNetLog.info(
                "LiveRoom",
                "RefreshRtcToken requested: $request"
            )
        }
        // Registration happens on every invocation, before the lookup and the send.
        RequestRegistry.register(
            client.address,
            "LiveRoom.RefreshRtcToken",
            RefreshRtcTokenReq.ADAPTER,
            RefreshRtcTokenRsp.ADAPTER
        )
        // Throws IllegalStateException when ServiceLocator has no RequestApi, so nothing is sent
        // or emitted.
        val requestApi =
            ServiceLocator.get(RequestApi::class.java) ?: throw IllegalStateException(
                "Need impl ${RequestApi::class.java} interface"
            )

        // Suspends until the response handler resumes it; when no connectionType is given, the
        // client's own type is used.
        val apiResult = suspendCancellableCoroutine<ApiResult<RefreshRtcTokenRsp>> { continuation ->
            requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.RefreshRtcToken",
                reason = option,
                body = request.encode(),
                timeout = roomId,
                priority = priority,
                tag = traceId,
                responseHandler = RefreshRtcTokenResponseHandler(continuation)
            ).run {
                // cancel the request when the coroutine is cancelled
                continuation.invokeOnCancellation(RefreshRtcTokenCancelHandler(this))
            }
        }
        // Reached only after a successful response; a NetException resumed by the handler
        // propagates out of suspendCancellableCoroutine and out of invoke instead.
        emit(apiResult)
    }

    private class RefreshRtcTokenResponseHandler(private val continuation: CancellableContinuation<ApiResult<RefreshRtcTokenRsp>>) :
        (Response2) -> Unit {
        /**
         * Decides success by response.isSuccess() and resumes the continuation with either a value
         * or an exception.
         */
        override fun invoke(response: Response2) {
            if (response.isSuccess()) {
                // When the body is null, rsp stays null and the result uses a default
                // RefreshRtcTokenRsp instead.
                val rsp = response.body?.let { RefreshRtcTokenRsp.ADAPTER.decode(it) }
                // The toast and serverTime travel with the decoded response in the ApiResult.
                continuation.resume(ApiResult(rsp ?: RefreshRtcTokenRsp(), response.toast, response.serverTime))

                if (p8_2.a) {
                    RayNetLog.info(
                        "LiveRoom",
                        "RefreshRtcToken requested successfully: $rsp"
                    )
                }
            } else {
                // The exception keeps the raw body alongside the network and server codes and
                // messages.
                continuation.resumeWithException(
                    NetException(
                        response.netCode,
                        response.netMessage,
                        response.code,
                        response.message,
                        response.toast,
                        response.body
                    )
                )
            }
        }
    }

    private class RefreshRtcTokenCancelHandler(private val callHandle: Job) : (Throwable?) -> Unit {
        /**
         * Runs when the waiting coroutine is cancelled; it logs every time and cancels the call's
         * Job with no cause.
         */
        override fun invoke(cause: Throwable?) {
            RayNetLog.warn(
                "LiveRoom",
                "RefreshRtcToken was canceled"
            )
            // cancel the request
            callHandle.cancel(null)
        }
    }
}
