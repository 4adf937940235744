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
 * Sends one ClientConfSvc.GetVideoCoinsConf call and emits its result. The session's address,
 * serviceName and methodName become the host, base URL and service name.
 */
class GetVideoCoinsConfRequest(
    val request: GetVideoCoinsConfReq,
    val client: SendGiftRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetVideoCoinsConfResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetVideoCoinsConfResp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetVideoCoinsConfResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("ClientConfSvc", "GetVideoCoinsConf requested: $request")
            }
            RequestRegistry.register(client.address, "ClientConfSvc.GetVideoCoinsConf", GetVideoCoinsConfReq.ADAPTER, GetVideoCoinsConfResp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "ClientConfSvc.GetVideoCoinsConf",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetVideoCoinsConfResp.
                    val data = response.body?.let { GetVideoCoinsConfResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetVideoCoinsConfResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("ClientConfSvc", "GetVideoCoinsConf requested successfully: $data")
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
                RayNetLog.warn("ClientConfSvc", "GetVideoCoinsConf was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
