/*
 * Makes one NearbySvc.ReportLocation request by suspending on a cancellable continuation until the
 * RequestApi callback reports back, then passing a single ApiResult to the collector. Each
 * invocation first registers the request and response adapters with RequestRegistry. It then looks
 * up RequestApi in ServiceLocator and sends the encoded ReportLocationReq. Cancelling the waiting
 * coroutine also cancels the send in flight.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

// Sends NearbySvc.ReportLocation once and emits the decoded response.
class ReportLocationCall(
    private val req: ReportLocationReq,
    private val client: RpcStub,
    private val connectionType: ConnectionType?,
    private val baseTimeoutSec: Int,
    private val sendId: Long?,
    private val priority: Priority?,
    private val requestScope: String?,
) : suspend (FlowCollector<ApiResult<ReportLocationRsp>>) -> Unit {
/**
 * emit is reached only after the continuation yields a value; if the coroutine is cancelled first,
 * nothing is emitted.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<ReportLocationRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<ReportLocationRsp>> { continuation ->
        if(p8_2.a) {
            RayNetLog.info("NearbySvc", "ReportLocation requested: $req")
        }
        RequestRegistry.register(client.host, "NearbySvc.ReportLocation", ReportLocationReq.ADAPTER, ReportLocationRsp.ADAPTER)
        // A missing RequestApi throws IllegalStateException inside the suspend block, before
        // anything is sent, and it propagates to whoever called invoke.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val api = service as RequestApi
        // A non-null connectionType given to this call overrides client.connectionType; the body
        // is the request's proto bytes.
        val cancellable = api.send(token = client.tag,
            url = client.path,
            type = connectionType ?: client.connectionType,
            method = client.host,
            query = "NearbySvc.ReportLocation",
            reason = baseTimeoutSec,
            body = req.encode(),
            timeout = sendId,
            priority = priority,
            tag = requestScope){ result ->
            if(result.isSuccess()) {
                // A success with a null body still resumes, using a ReportLocationRsp with all
                // fields at their defaults.
                val rsp = result.body?.run { ReportLocationRsp.ADAPTER.decode(this) }
                continuation.resume(ApiResult(rsp?: ReportLocationRsp(), result.toast, result.serverTime))
                if(p8_2.a) {
                    RayNetLog.info("NearbySvc",
                        "ReportLocation requested successfully: $rsp")
                }
            } else {
                // On failure, the result's network and server codes, messages, toast and body are
                // wrapped in a NetException, which is passed to m_2.g together with the
                // continuation.
                m_2.g(NetException(result.netCode, result.netMessage, result.code, result.message, result.toast, result.body), continuation)
            }
        }
        // This is registered after send so that cancellable already exists; cancellation logs a
        // warning and cancels the pending request.
        continuation.invokeOnCancellation {
            RayNetLog.warn("NearbySvc", "ReportLocation was canceled")
            cancellable.cancel(null)
        }
    })
}
}
