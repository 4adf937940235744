/*
 * Wraps the LiveRoom.LockSeat command as a suspending collector function. One invocation encodes
 * lockSeatReq, sends it through the RequestApi resolved from ServiceLocator, and waits for the
 * callback. It then emits one ApiResult, or throws a NetException carrying the response's codes,
 * messages, toast and body. Cancellation on the caller's side is forwarded to the send job.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

class LockSeatRequest(
    private val lockSeatReq: LockSeatReq,
    private val client: BizRpcClient,
    private val connectType: ConnectionType? = null,
    private val badConnectExpire: Int,
    private val deadline: Long? = null,
    private val priority: Priority? = Priority.MIDDLE,
    private val traceId: String? = "",
) : suspend (FlowCollector<ApiResult<LockSeatResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<LockSeatResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine { continuation ->
        if (p8_2.a) {
            RayNetLog.info("LiveRoom","LockSeat requested: $lockSeatReq")
        }
        // The command is registered with its adapters before the send, keyed by
        // client.address rather than a host field.
        RequestRegistry.register(client.address, "LiveRoom.LockSeat", LockSeatReq.ADAPTER, LockSeatResp.ADAPTER)
        // This lookup runs on every invocation; without a registered implementation it throws
        // IllegalStateException, and send is never reached.
        val requestApi = (ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
        // serviceName, methodName and address come from BizRpcClient. The same address is passed
        // as method and used as the registry key above, so the two always match.
        val completionJob = requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectType ?: client.connectionType,
            method = client.address,
            query = "LiveRoom.LockSeat",
            tag = traceId,
            body = lockSeatReq.encode(),
            timeout = deadline,
            reason = badConnectExpire,
            priority = priority
        ) { response ->
            if (response.isSuccess) {
                // A successful response without a body is not an error: the next line falls back
                // to an empty LockSeatResp, while toast and serverTime are still taken from the
                // response.
                val data = if (response.body != null) LockSeatResp.ADAPTER.decode(response.body!!) else null
                continuation.resume(ApiResult(data ?: LockSeatResp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom","LockSeat requested successfully: $data")
                }
            } else continuation.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
        }
        // Only the send job is cancelled here. The warning is logged on every cancellation,
        // including when the caller's scope is cancelled.
        continuation.invokeOnCancellation {
            RayNetLog.warn("LiveRoom","LockSeat was canceled")
            completionJob.cancel()
        }
    })
}
}
