package privilege

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.proto.XrRpcClient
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
 * Suspends for exactly one call and emits one ApiResult. A non-success response is not emitted: it
 * is thrown as NetException out of this collector.
 */
class DisuseBagResourceCoroutine(
    val request: DisuseBagResourceReq,
    val client: XrRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<DisuseBagResourceRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<DisuseBagResourceRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<DisuseBagResourceRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("BagV2", "DisuseBagResource requested: $request")
            }
            RequestRegistry.register(client.address, "BagV2.DisuseBagResource", DisuseBagResourceReq.ADAPTER, DisuseBagResourceRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "BagV2.DisuseBagResource",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default DisuseBagResourceRsp.
                    val data = response.body?.let { DisuseBagResourceRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: DisuseBagResourceRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("BagV2", "DisuseBagResource requested successfully: $data")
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
                RayNetLog.warn("BagV2", "DisuseBagResource was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
