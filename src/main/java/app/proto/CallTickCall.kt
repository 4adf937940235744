/*
 * Runs one Call.CallTick request as a suspend function that a flow builder can invoke: it sends
 * the encoded request, suspends until the transport callback answers, and emits the resulting
 * ApiResult to the collector. The client supplies the method key, token and url through
 * firstValue, secondValue and thirdValue. It also supplies a default connection type, which the
 * constructor's connectionType replaces when that value is not null. Adapters are registered
 * before each send, and cancelling the coroutine cancels the pending send.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationQueryFactory

class CallTickCall(
    private val request: CallTickReq,
    private val client: RelationQueryFactory,
    private val connectionType: ConnectionType?,
    private val requestId: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<CallTickResp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<CallTickResp>>) {
        // Bridges the callback-based send into a suspension; the coroutine stays suspended until
        // the continuation is resumed from the callback.
        val response = suspendCancellableCoroutine<ApiResult<CallTickResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Call", "CallTick requested: $request")
            }
            // Runs on every invocation and before send, pairing the method key and query name with
            // this call's request and response adapters.
            RequestRegistry.register(client.firstValue, "Call.CallTick", CallTickReq.ADAPTER, CallTickResp.ADAPTER)
            // RequestApi is looked up at call time; if none is registered, error() throws
            // IllegalStateException and nothing is sent.
            val rpc = (ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))) as RequestApi
            val sendResult = rpc.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "Call.CallTick",
                reason = requestId,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess()) {
                    // A missing body falls back to a default CallTickResp, and an empty body
                    // decodes to a message with default fields, so success always yields a value.
                    val result = response.body?.let { CallTickResp.ADAPTER.decode(it) }
                    // The server's toast text and server time travel alongside the decoded
                    // message.
                    continuation.resume(ApiResult(result ?: CallTickResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Call", "CallTick requested successfully: $result")
                    }
                } else {
                    // A failure packs transport codes (netCode, netMessage), server codes (code,
                    // message), toast and raw body into one NetException passed with the
                    // continuation.
                    m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
                }
            }
            // Registered once send has returned, so cancelling the coroutine also cancels the
            // in-flight sendResult.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Call", "CallTick was canceled")
                sendResult.cancel(null)
            }
        }
        
        // Emission waits for the suspension to return, so each invocation gives the collector one
        // value.
        scope.emit(response)
    }
}
