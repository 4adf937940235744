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
import relation.RelationStreamFactory

/**
 * One-shot call for Share.GetShareInfo. The session's firstValue, secondValue and thirdValue serve
 * as address, service name and method name.
 */
class GetShareInfoCall(
    val request: GetShareInfoReq,
    val client: RelationStreamFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetShareInfoRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetShareInfoRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetShareInfoRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Share", "GetShareInfo requested: $request")
            }
            RequestRegistry.register(client.firstValue, "Share.GetShareInfo", GetShareInfoReq.ADAPTER, GetShareInfoRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "Share.GetShareInfo",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetShareInfoRsp.
                    val data = response.body?.let { GetShareInfoRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetShareInfoRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Share", "GetShareInfo requested successfully: $data")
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
                RayNetLog.warn("Share", "GetShareInfo was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
