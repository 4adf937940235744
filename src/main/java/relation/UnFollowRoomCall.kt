package relation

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
 * One-shot call for "RoomFollow.UnFollowRoom". Its constructor values are fixed, so repeated
 * invokes send the same encoded request.
 */
class UnFollowRoomCall(
    val request: UnFollowRoomRequest,
    val client: RelationServiceFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<UnFollowRoomResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<UnFollowRoomResponse>>) {
        val result = suspendCancellableCoroutine<ApiResult<UnFollowRoomResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("RoomFollow", "UnFollowRoom requested: $request")
            }
            RequestRegistry.register(client.firstValue, "RoomFollow.UnFollowRoom", UnFollowRoomRequest.ADAPTER, UnFollowRoomResponse.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "RoomFollow.UnFollowRoom",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default UnFollowRoomResponse.
                    val data = response.body?.let { UnFollowRoomResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: UnFollowRoomResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("RoomFollow", "UnFollowRoom requested successfully: $data")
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
                RayNetLog.warn("RoomFollow", "UnFollowRoom was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
