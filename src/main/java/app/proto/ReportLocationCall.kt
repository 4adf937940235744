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

class ReportLocationCall(
    val request: ReportLocationReq,
    val client: RpcStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<ReportLocationRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ReportLocationRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<ReportLocationRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("NearbySvc", "ReportLocation requested: $request")
            }
            RequestRegistry.register(client.host, "NearbySvc.ReportLocation", ReportLocationReq.ADAPTER, ReportLocationRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "NearbySvc.ReportLocation",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default ReportLocationRsp.
                    val data = response.body?.let { ReportLocationRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: ReportLocationRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("NearbySvc", "ReportLocation requested successfully: $data")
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
                RayNetLog.warn("NearbySvc", "ReportLocation was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
