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

class FollowCall(
    val request: FollowReq,
    val client: RpcCallFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<FollowResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<FollowResponse>>) {
        val result = suspendCancellableCoroutine<ApiResult<FollowResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Follow", "Follow requested: $request")
            }
            RequestRegistry.register(client.name, "Follow.Follow", FollowReq.ADAPTER, FollowResponse.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.service,
                url = client.method,
                type = connectionType ?: client.connectionType,
                method = client.name,
                query = "Follow.Follow",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default FollowResponse.
                    val data = response.body?.let { FollowResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: FollowResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Follow", "Follow requested successfully: $data")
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
                RayNetLog.warn("Follow", "Follow was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
