/*
 * Wraps one "Call.CallEnd" request as a suspend block for a flow builder. On each invocation it
 * registers the CallEndReq and CallEndResp adapters under context.firstValue, encodes the request
 * and sends it through the RequestApi from ServiceLocator. It then waits on the callback. A
 * successful reply is emitted as an ApiResult, and a failure is turned into a NetException.
 * Cancelling the collector cancels the pending send handle.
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
import relation.RelationQueryFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/** Sends "Call.CallEnd" and emits the decoded response. */
class CallEndCoroutine(
    private val request: CallEndReq, 
    private val context: RelationQueryFactory, 
    private val connectionType: ConnectionType? = null, 
    private val retryCount: Int = 0, 
    private val requestId: Long? = null, 
    private val priority: Priority? = null, 
    private val toastMessage: String? = null
) : suspend (FlowCollector<ApiResult<CallEndResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<CallEndResp>>): Unit = with(collector) {
    // emit receives only the value the callback resumes with; until then the collecting coroutine
    // stays suspended and cancellable.
    emit(suspendCancellableCoroutine { continuation ->
        if (p8_2.a) {
            RayNetLog.info("Call", "CallEnd requested: $request")
        }
        val p = RequestRegistry
        // context.firstValue serves twice: as the registry key here and as the method argument of
        // send below.
        p.register(context.firstValue, "Call.CallEnd", CallEndReq.ADAPTER, 
                CallEndResp.ADAPTER)
        val p2 = context.secondValue
        val p3 = context.thirdValue
        // A non-null connectionType passed to the constructor overrides context.connectionType.
        val p4 = connectionType ?: context.connectionType
        val p5 = context.firstValue
        val p6 = "Call.CallEnd"
        val p7 = retryCount
        val encodedData = request.encode()
        // A missing RequestApi implementation fails fast with IllegalStateException before the
        // request leaves, ending the flow with that exception.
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
            // Success with an empty body resumes with a default CallEndResp, so the emitted
            // ApiResult always holds a non-null response plus the response's toast and serverTime.
            if (response.isSuccess()) {
                val response2 = response.body
                val data = if (response2 != null) CallEndResp.ADAPTER.decode(response2) else null
                continuation.resume(ApiResult(data ?: CallEndResp(), response.toast, response.serverTime))
                // The success log is written after resuming and only when p8_2.a is true.
                if (p8_2.a) {
                    RayNetLog.info("Call", "CallEnd requested successfully: $data")
                }
            } else {
                // On failure, net and business codes, messages, toast and body are packed into a
                // NetException and given with the continuation to m_2.g.
                m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
            }
        }
        // Cancelling the coroutine cancels the send handle with a null argument and always logs a
        // warning.
        continuation.invokeOnCancellation {
            RayNetLog.warn("Call", "CallEnd was canceled")
            handle.cancel(null)
        }
    })
}
}
