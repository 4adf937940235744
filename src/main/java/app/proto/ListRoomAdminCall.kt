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
 * One-shot call for LiveRoom.ListRoomAdmin. A null connectionType falls back to the session's own
 * connection type.
 */
class ListRoomAdminCall(
    val request: ListRoomAdminRequest,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<ListRoomAdminRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ListRoomAdminRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<ListRoomAdminRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "ListRoomAdmin requested: $request")
            }
            RequestRegistry.register(client.address, "LiveRoom.ListRoomAdmin", ListRoomAdminRequest.ADAPTER, ListRoomAdminRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.ListRoomAdmin",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default ListRoomAdminRsp.
                    val data = response.body?.let { ListRoomAdminRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: ListRoomAdminRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "ListRoomAdmin requested successfully: $data")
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
                RayNetLog.warn("LiveRoom", "ListRoomAdmin was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
