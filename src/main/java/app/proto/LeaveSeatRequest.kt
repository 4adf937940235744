/*
 * Performs the LiveRoom.LeaveSeat call and emits its result into a FlowCollector as a single
 * ApiResult<LeaveSeatRsp2>. invoke registers the adapters and sends the encoded LeaveSeatReq
 * through RequestApi, then waits on a cancellable continuation. LeaveSeatResponseHandler completes
 * that continuation with a decoded LeaveSeatRsp2 or a NetException. LeaveSeatCancelHandler cancels
 * the in-flight request Job when the waiting coroutine is cancelled. The emit happens only after a
 * normal resume.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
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

class LeaveSeatRequest(
    private val request: LeaveSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val tag: Long?,
    private val priority: Priority?,
    private val traceId: String?,
) : suspend (FlowCollector<ApiResult<LeaveSeatRsp2>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<LeaveSeatRsp2>>) {
        // An exception in this lambda, such as the missing-service error, propagates out of invoke
        // without suspending.
        val response = suspendCancellableCoroutine<ApiResult<LeaveSeatRsp2>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "LeaveSeat requested: $request")
            }
            val requestName = "LiveRoom.LeaveSeat"
            // client.address keys the registration and is also passed below as method.
            RequestRegistry.register(
                client.address, requestName, LeaveSeatReq.ADAPTER, LeaveSeatRsp2.ADAPTER
            )
            // A null lookup fails the call here, before any request is sent.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val requestApi = service as RequestApi
            // A non-null connectionType overrides the client's own connection type.
            val requestHandle = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = requestName,
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = LeaveSeatResponseHandler(continuation)
            )
            // If cancellation came before this line, kotlinx still invokes the handler
            // immediately, so the sent request is cancelled.
            continuation.invokeOnCancellation(LeaveSeatCancelHandler(requestHandle))
        }
        // Not reached when the continuation resumes with an exception or is cancelled.
        scope.emit(response)
    }


    /**
     * Cancels the request Job when the awaiting coroutine is cancelled.
     */
    class LeaveSeatCancelHandler(
        val callHandle: Job
    ) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            RayNetLog.warn("LiveRoom", "LeaveSeat was canceled")
            callHandle.cancel()
        }
    }

    class LeaveSeatResponseHandler(
        val continuation: CancellableContinuation<ApiResult<LeaveSeatRsp2>>,
    ) : (Response2) -> Unit {
        /**
         * Once the continuation is cancelled, kotlinx ignores this resume, so a late response is
         * discarded.
         */
        override fun invoke(p1: Response2) {
            if (p1.isSuccess) {
                // A success with a null body falls back to a default LeaveSeatRsp2, so the result
                // is never null.
                val rsp = p1.body?.let { LeaveSeatRsp2.ADAPTER.decode(it) }
                continuation.resume(ApiResult(rsp ?: LeaveSeatRsp2(), p1.toast, p1.serverTime))
                if (p8_2.a) {
                    // Logged after resuming, and only when p8_2.a is true.
                    RayNetLog.info("LiveRoom", "LeaveSeat requested successfully: $rsp")
                }
            } else {
                // All failure details, including toast and raw body, travel in the exception.
                continuation.resumeWithException(
                    NetException(
                        p1.netCode, p1.netMessage, p1.code, p1.message,
                        p1.toast, p1.body
                    )
                )
            }
        }
    }


}
