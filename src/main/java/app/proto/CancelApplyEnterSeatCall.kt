/*
 * Sends a LiveRoom.CancelApplyEnterSeat request and turns the callback reply into an ApiResult
 * that is emitted to a flow collector. The BizRpcClient supplies address as the method key,
 * serviceName as the token and methodName as the url. Its own connectionType is used only when the
 * caller passes none. Each invocation registers the adapter pair, looks up RequestApi, sends the
 * encoded request and suspends until the reply arrives, and a cancelled coroutine also cancels the
 * send.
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

class CancelApplyEnterSeatCall(
    private val request: CancelApplyEnterSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val requestId: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<CancelApplyEnterSeatRsp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<CancelApplyEnterSeatRsp>>) {
        val response = suspendCancellableCoroutine<ApiResult<CancelApplyEnterSeatRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "CancelApplyEnterSeat requested: $request")
            }
            // Registration repeats on every call, keyed by client.address and the query name, so
            // later reply handling can find both adapters.
            RequestRegistry.register(client.address, "LiveRoom.CancelApplyEnterSeat", CancelApplyEnterSeatReq.ADAPTER, CancelApplyEnterSeatRsp.ADAPTER)
            // The lookup happens inside the suspend block; with no RequestApi registered, error()
            // throws before any request leaves.
            val rpc = (ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))) as RequestApi
            // requestId goes in as reason, and timeout, priority and tag pass through as given,
            // including null.
            val sendResult = rpc.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.CancelApplyEnterSeat",
                reason = requestId,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess()) {
                    // A null body becomes an empty CancelApplyEnterSeatRsp, so the success branch
                    // never resumes with null.
                    val result = response.body?.let { CancelApplyEnterSeatRsp.ADAPTER.decode(it) }
                    // The reply's toast and serverTime are copied into the ApiResult next to the
                    // decoded message.
                    continuation.resume(ApiResult(result ?: CancelApplyEnterSeatRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "CancelApplyEnterSeat requested successfully: $result")
                    }
                } else {
                    // Non-success replies carry both network-level and server-level codes, plus
                    // toast and body, into a NetException given together with the continuation.
                    m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
                }
            }
            // The hook fires only if the coroutine is cancelled while waiting; it logs a warning
            // and cancels the outstanding send.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "CancelApplyEnterSeat was canceled")
                sendResult.cancel(null)
            }
        }
        
        // Runs after the reply has resumed the coroutine, emitting its single result.
        scope.emit(response)
    }
}
