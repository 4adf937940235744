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
 * Sends LiveRoom.KickSeat and emits the decoded result to the collector.
 */
class KickSeatCall(
    val request: KickSeatReq,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<KickSeatResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<KickSeatResponse>>) {
        val result = suspendCancellableCoroutine<ApiResult<KickSeatResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "KickSeat requested: $request")
            }
            RequestRegistry.register(client.address, "LiveRoom.KickSeat", KickSeatReq.ADAPTER, KickSeatResponse.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.KickSeat",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default KickSeatResponse.
                    val data = response.body?.let { KickSeatResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: KickSeatResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "KickSeat requested successfully: $data")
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
                RayNetLog.warn("LiveRoom", "KickSeat was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
