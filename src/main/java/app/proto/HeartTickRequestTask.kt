/*
 * Wraps one Report.HeartTick call as a suspend function that a flow can run. Invoking it registers
 * the call's request and response adapters in RequestRegistry, looks up RequestApi through
 * ServiceLocator, and sends the encoded request with the sequence number, priority and tag. The
 * coroutine then stays suspended until the response callback resumes it with a decoded ApiResult,
 * and that single value is emitted to the collector. If the caller's coroutine is cancelled, the
 * job returned by send is cancelled too.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi
import app.net.Response2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend block over
 * a FlowCollector of ApiResult<HeartTickRsp> is expected.
 */
class HeartTickRequestTask(
    val request: HeartTickRequest,
    val client: RequestFactory,
    val connectionType: ConnectionType?,
    val seq: Int,
    val userId: Long?,
    val priority: Priority?,
    val tag: String?
) : suspend (FlowCollector<ApiResult<HeartTickRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<HeartTickRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<HeartTickRsp>> { cont ->
            if (p8_2.a) {
                RayNetLog.info("Report", "HeartTick requested: $request")
            }
            // Registration runs on every invocation, before the request is sent.
            RequestRegistry.register(client.accountId, "Report.HeartTick", HeartTickRequest.ADAPTER, HeartTickRsp.ADAPTER)
            // If no RequestApi is registered, error throws an IllegalStateException and nothing is
            // sent.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            // A null connectionType falls back to the one in client.
            val job = api.send(
                token = client.token, url = client.deviceId, type = connectionType ?: client.connectionType, method = client.accountId,
                query = "Report.HeartTick", reason = seq, body = request.encode(),
                timeout = userId, priority = priority, tag = tag
            ) { response: Response2 ->
                if (response.isSuccess()) {
                    val body = response.body
                    // A success with no body still yields a default HeartTickRsp, never a
                    // null response.
                    val rsp = if (body != null) HeartTickRsp.ADAPTER.decode(body) else null
                    // Resuming comes before logging. The logged rsp is the raw decode, so it shows
                    // null for an empty body even though the result carries a default
                    // HeartTickRsp.
                    cont.resume(ApiResult(rsp ?: HeartTickRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Report", "HeartTick requested successfully: $rsp")
                    }
                } else {
                    // A failed response becomes a NetException that keeps both the network and the
                    // server code and message, plus toast and body, and it is handed with cont to
                    // m_2.g.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        cont
                    )
                }
            }
            // This is registered after send returns, so job already exists when a cancellation
            // arrives.
            cont.invokeOnCancellation {
                RayNetLog.warn("Report", "HeartTick was canceled")
                job.cancel(null)
            }
        }
        // Runs only once the continuation has been resumed, so each invocation emits exactly one
        // value.
        collector.emit(result)
    }
}
