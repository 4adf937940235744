package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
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

/**
 * Each collection of this cold flow sends one request and emits one result. Otherwise it fails
 * with NetException or IllegalStateException.
 */
class AcceptSeatInvitationRequest(
    val request: AcceptSeatInvitationReq,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<AcceptSeatInvitationRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<AcceptSeatInvitationRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<AcceptSeatInvitationRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "AcceptSeatInvitation requested: $request")
            }
            RequestRegistry.register(client.address, "LiveRoom.AcceptSeatInvitation", AcceptSeatInvitationReq.ADAPTER, AcceptSeatInvitationRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.AcceptSeatInvitation",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default AcceptSeatInvitationRsp.
                    val data = response.body?.let { AcceptSeatInvitationRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: AcceptSeatInvitationRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "AcceptSeatInvitation requested successfully: $data")
                    }
                } else {
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "AcceptSeatInvitation was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
