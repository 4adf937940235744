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

class UnFollowCall(
    val request: UnFollowReq,
    val client: RpcCallFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<UnFollowRes>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<UnFollowRes>>) {
        val result = suspendCancellableCoroutine<ApiResult<UnFollowRes>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Follow", "UnFollow requested: $request")
            }
            RequestRegistry.register(client.name, "Follow.UnFollow", UnFollowReq.ADAPTER, UnFollowRes.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.service,
                url = client.method,
                type = connectionType ?: client.connectionType,
                method = client.name,
                query = "Follow.UnFollow",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default UnFollowRes.
                    val data = response.body?.let { UnFollowRes.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: UnFollowRes(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Follow", "UnFollow requested successfully: $data")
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
                RayNetLog.warn("Follow", "UnFollow was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
