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
 * Cold single-shot flow: each collection sends one "Report.AppState" request and emits exactly one
 * result, or fails with NetException.
 */
class AppStateReportCoroutine(
    val request: AppStateReq,
    val client: RequestFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<AppStateResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<AppStateResp>>) {
        val result = suspendCancellableCoroutine<ApiResult<AppStateResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Report", "AppState requested: $request")
            }
            RequestRegistry.register(client.accountId, "Report.AppState", AppStateReq.ADAPTER, AppStateResp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.token,
                url = client.deviceId,
                type = connectionType ?: client.connectionType,
                method = client.accountId,
                query = "Report.AppState",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default AppStateResp.
                    val data = response.body?.let { AppStateResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: AppStateResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Report", "AppState requested successfully: $data")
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
                RayNetLog.warn("Report", "AppState was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
