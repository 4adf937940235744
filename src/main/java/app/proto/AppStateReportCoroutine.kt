/*
 * Runs one Report.AppState request as a flow body. Each collection suspends until the network
 * callback answers, then either emits a single ApiResult or throws. The request is registered with
 * its adapters, encoded, and handed to the RequestApi obtained from ServiceLocator. The response
 * handler resumes the suspended coroutine, and cancelling the collector cancels the pending send
 * through the handle that send returns.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.internal.measurement.p8_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type, so an instance can serve directly as a flow builder block;
 * the constructor values are forwarded to RequestApi.send.
 */
class AppStateReportCoroutine(
    private val request: AppStateReq,
    private val client: RequestFactory,
    private val connectionType: ConnectionType?,
    private val flags: Int,
    private val uid: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<AppStateResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<AppStateResp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<AppStateResp>> { cont ->
        if (p8_2.a) RayNetLog.info("Report", "AppState requested: $request")
        RequestRegistry.register(client.accountId, "Report.AppState", AppStateReq.ADAPTER, AppStateResp.ADAPTER)
        // Throws IllegalStateException through error() when no RequestApi is registered, before
        // anything is sent.
        val api = (ServiceLocator.get(RequestApi::class.java)
            ?: error("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
        val requestBytes = request.encode()
        // A null connectionType falls back to client.connectionType; the returned handle is kept
        // only so cancellation can stop the send.
        val cancel = api.send(
            token = client.token, url = client.deviceId, type = connectionType ?: client.connectionType, method = client.accountId, query = "Report.AppState",
            reason = flags, body = requestBytes,
            timeout = uid, priority = priority, tag = traceId,
            responseHandler = { resp ->
                if (resp.isSuccess) {
                    val respMessage = resp.body?.let(AppStateResp.ADAPTER::decode)
                    // A success without a body still resumes normally, carrying a default
                    // AppStateResp.
                    cont.resume(ApiResult(respMessage ?: AppStateResp(), resp.toast, resp.serverTime))
                    if (p8_2.a) RayNetLog.info("Report", "AppState requested successfully: $respMessage")
                } else {
                    // A non-success response ends the collection with a NetException built from
                    // the response's codes, messages, toast and body.
                    cont.resumeWithException(with(resp) { NetException(netCode, netMessage, code, message, toast, body) })
                }
            }
        )
        cont.invokeOnCancellation {
            RayNetLog.warn("Report", "AppState was canceled")
            cancel.cancel()
        }
    }
    // Reached only after the callback resumes, so each collection emits at most one value.
    emit(result)
}
}
