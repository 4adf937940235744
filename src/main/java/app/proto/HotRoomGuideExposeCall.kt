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
import relation.RelationServiceFactory

class HotRoomGuideExposeCall(
    val request: HotRoomExposeRequest,
    val client: RelationServiceFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<HotRoomExposeResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<HotRoomExposeResp>>) {
        val result = suspendCancellableCoroutine<ApiResult<HotRoomExposeResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("RoomList", "HotRoomGuideExpose requested: $request")
            }
            RequestRegistry.register(client.firstValue, "RoomList.HotRoomGuideExpose", HotRoomExposeRequest.ADAPTER, HotRoomExposeResp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "RoomList.HotRoomGuideExpose",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default HotRoomExposeResp.
                    val data = response.body?.let { HotRoomExposeResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: HotRoomExposeResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("RoomList", "HotRoomGuideExpose requested successfully: $data")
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
                RayNetLog.warn("RoomList", "HotRoomGuideExpose was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
