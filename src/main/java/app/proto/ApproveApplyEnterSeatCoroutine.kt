/*
 * Runs one LiveRoom.ApproveApplyEnterSeat call as the body of a flow. Invoking it with a collector
 * suspends until the send callback answers, then emits the single ApiResult it resumed with.
 * Inside the suspension it registers the method key with its request and response adapters and
 * looks up a RequestApi. It then sends the encoded request, with routing values taken from the
 * BizRpcClient unless the caller overrode the connection type. A success resumes with the decoded
 * response plus the toast and server time, a failure goes to m_2.g as a NetException, and
 * cancelling the waiting coroutine cancels the send job.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/**
 * Can be passed to flow { } or called with a collector. The nullable parameters are forwarded
 * unchanged to send, and a null connectionType falls back to the client's own type.
 */
class ApproveApplyEnterSeatCoroutine(
    private val request: ApproveApplyEnterSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType? = null,
    private val maxRetries: Int,
    private val requestId: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<ApproveApplyEnterSeatRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<ApproveApplyEnterSeatRsp>>): Unit = with(collector) {
    // Suspends until the send callback resumes the continuation or the coroutine is cancelled; an
    // exception thrown inside this block fails the call and nothing is emitted.
    val result = suspendCancellableCoroutine<ApiResult<ApproveApplyEnterSeatRsp>> { continuation ->
        // Verbose request logging is switched on only in debug setups
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "ApproveApplyEnterSeat requested: $request")
        }

        // Runs on every invocation and always before send, pairing the client address and method
        // key with both adapters.
        RequestRegistry.register(
            client.address,
            "LiveRoom.ApproveApplyEnterSeat",
            ApproveApplyEnterSeatReq.ADAPTER,
            ApproveApplyEnterSeatRsp.ADAPTER,
        )

        // Without a registered RequestApi the call fails with IllegalStateException before
        // anything is sent, so no cancellation handler is installed.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

        val job = service.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "LiveRoom.ApproveApplyEnterSeat",
            reason = maxRetries,
            body = request.encode(),
            timeout = requestId,
            priority = priority,
            tag = tag
        ) { response ->
            if (response.isSuccess()) {
                val body = response.body
                val rsp = if (body != null) ApproveApplyEnterSeatRsp.ADAPTER.decode(body) else null
                // A success with a null body resumes with a default ApproveApplyEnterSeatRsp, so
                // this path never hands back a null payload, only default fields plus the toast
                // and server time.
                continuation.resume(ApiResult(rsp ?: ApproveApplyEnterSeatRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "ApproveApplyEnterSeat requested successfully: $rsp")
                }
            } else {
                // Hands the network error to the waiting continuation
                m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation
                )
            }
        }
        // Installed after send returns, so job is already assigned. A cancellation while waiting
        // logs a warning and cancels the in-flight request.
        continuation.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "ApproveApplyEnterSeat was canceled")
            job.cancel()
        }
    }
    // Reached only after a normal resume, so each invocation emits at most one value.
    emit(result)
}
}
