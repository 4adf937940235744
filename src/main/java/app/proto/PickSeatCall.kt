/*
 * Performs the LiveRoom.PickSeat request for a flow: invoking it registers the PickSeatReq and
 * PickSeatRsp adapters, sends the encoded request through the RequestApi found in ServiceLocator,
 * and suspends until the reply callback fires. A successful reply is decoded and emitted as one
 * ApiResult. Routing values come from the BizRpcClient (address, serviceName, methodName), and its
 * connection type is used when none is given. Cancelling the waiting coroutine cancels the send.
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

class PickSeatCall(
    private val request: PickSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val requestId: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<PickSeatRsp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<PickSeatRsp>>) {
        val response = suspendCancellableCoroutine<ApiResult<PickSeatRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "PickSeat requested: $request")
            }
            // Must precede send, since it ties client.address and the query name to the adapters
            // for this exchange.
            RequestRegistry.register(client.address, "LiveRoom.PickSeat", PickSeatReq.ADAPTER, PickSeatRsp.ADAPTER)
            // A missing RequestApi makes error() throw IllegalStateException inside the
            // suspension, failing the call without sending.
            val rpc = (ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))) as RequestApi
            val sendResult = rpc.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.PickSeat",
                reason = requestId,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess()) {
                    // An absent body falls back to PickSeatRsp() with default fields rather than
                    // null.
                    val result = response.body?.let { PickSeatRsp.ADAPTER.decode(it) }
                    // The reply's toast text and server time are returned with the decoded
                    // message.
                    continuation.resume(ApiResult(result ?: PickSeatRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "PickSeat requested successfully: $result")
                    }
                } else {
                    // Transport and server codes, toast and raw body from the failed reply are
                    // bundled into a NetException passed along with the continuation.
                    m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
                }
            }
            // Registered once send has returned, so cancellation stops the in-flight request.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "PickSeat was canceled")
                sendResult.cancel(null)
            }
        }
        
        // Emits exactly the value the reply resumed the coroutine with.
        scope.emit(response)
    }
}
