/*
 * Adapts one "LiveRoom.ApplyEnterSeatUserList" call into a block that a flow builder can run. When
 * invoked with a FlowCollector, it registers the request and response adapters, encodes the
 * request and hands it to the RequestApi found in ServiceLocator. It then suspends until the send
 * callback resumes it, and emits the resulting ApiResult once. Cancelling the collecting coroutine
 * cancels the handle that send returned.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/** Sends "LiveRoom.ApplyEnterSeatUserList" and emits the decoded response. */
class ApplyEnterSeatUserListCoroutine(
    private val request: ApplyEnterSeatUserListReq, 
    private val context: BizRpcClient, 
    private val connectionType: ConnectionType? = null, 
    private val retryCount: Int = 0, 
    private val requestId: Long? = null, 
    private val priority: Priority? = null, 
    private val toastMessage: String? = null
) : suspend (FlowCollector<ApiResult<ApplyEnterSeatUserListRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<ApplyEnterSeatUserListRsp>>): Unit = with(collector) {
    // suspendCancellableCoroutine turns the callback-based send into a suspension, so emit runs
    // only after the callback resumes the continuation with a value.
    emit(suspendCancellableCoroutine { continuation ->
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "ApplyEnterSeatUserList requested: $request")
        }
        val p = RequestRegistry
        // Registration runs on every invocation and precedes send, pairing the method string and
        // both adapters with context.address.
        p.register(context.address, "LiveRoom.ApplyEnterSeatUserList", ApplyEnterSeatUserListReq.ADAPTER, 
                ApplyEnterSeatUserListRsp.ADAPTER)
        val p2 = context.serviceName
        val p3 = context.methodName
        // An explicit connectionType wins; when it is null, context.connectionType is used
        // instead.
        val p4 = connectionType ?: context.connectionType
        val p5 = context.address
        val p6 = "LiveRoom.ApplyEnterSeatUserList"
        val p7 = retryCount
        val encodedData = request.encode()
        // If ServiceLocator has no RequestApi, this IllegalStateException is thrown inside the
        // suspend block before anything is sent, and the collector sees it as the flow's failure.
        val handle = (ServiceLocator.get(RequestApi::class.java) 
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} " +
                        "interface")).send(
            token = p2,
            url = p3,
            type = p4,
            method = p5,
            query = p6,
            reason = p7,
            body = encodedData,
            timeout = requestId,
            priority = priority,
            tag = toastMessage
        ) { d ->
            val response = d as Response2
            // A successful response with a null body still resumes, with an empty
            // ApplyEnterSeatUserListRsp, so collectors never get a null payload; toast and
            // serverTime are carried alongside.
            if (response.isSuccess()) {
                val response2 = response.body
                val data = if (response2 != null) ApplyEnterSeatUserListRsp.ADAPTER.decode(
                        response2) else null
                continuation.resume(ApiResult(data ?: ApplyEnterSeatUserListRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "ApplyEnterSeatUserList requested successfully: $data")
                }
            } else {
                // The failure path copies every status field and the raw body into a NetException
                // and passes it, together with the continuation, to m_2.g; this code emits nothing
                // here itself.
                m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
            }
        }
        // This is registered after send returns, so a handle always exists to cancel; the warning
        // is logged whether or not p8_2.a is set.
        continuation.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "ApplyEnterSeatUserList was canceled")
            handle.cancel(null)
        }
    })
}
}
