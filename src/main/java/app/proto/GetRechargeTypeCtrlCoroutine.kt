/*
 * Runs one RechargeCtrlSvc.GetRechargeTypeCtrl call as a flow body and emits the one ApiResult
 * produced when the network callback answers. Routing values come from a MessageStub: its host is
 * used both to register the adapters and as the send method, and tag and path fill the token and
 * url. A caller-supplied connectionType wins over the stub's. The request is encoded with its Wire
 * adapter. A success resumes with the decoded GetRechargeTypeCtrlResp plus the toast and server
 * time, a failure goes to m_2.g as a NetException, and cancellation of the waiting coroutine
 * cancels the send job.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/**
 * The nullable parameters default to null and are handed to send unchanged; only connectionType
 * has a fallback.
 */
class GetRechargeTypeCtrlCoroutine(
    private val request: GetRechargeTypeCtrlReq,
    private val rechargeContext: MessageStub,
    private val connectionType: ConnectionType? = null,
    private val maxRetries: Int,
    private val requestId: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<GetRechargeTypeCtrlResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<GetRechargeTypeCtrlResp>>): Unit = with(collector) {
    // Nothing is emitted until this suspension resumes; if it resumes with an error or the block
    // throws, the collector sees the exception instead.
    val result = suspendCancellableCoroutine<ApiResult<GetRechargeTypeCtrlResp>> { continuation ->
        // Verbose request logging is switched on only in debug setups
        if (p8_2.a) {
            RayNetLog.info("RechargeCtrlSvc", "GetRechargeTypeCtrl requested: $request")
        }

        // Repeated on every invocation, always ahead of send, so each call registers the adapter
        // pair for this host and method key.
        RequestRegistry.register(
            rechargeContext.host,
            "RechargeCtrlSvc.GetRechargeTypeCtrl",
            GetRechargeTypeCtrlReq.ADAPTER,
            GetRechargeTypeCtrlResp.ADAPTER,
        )

        // A missing RequestApi throws here, before any send or cancellation hook exists.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

        val job = service.send(
            token = rechargeContext.tag,
            url = rechargeContext.path,
            type = connectionType ?: rechargeContext.connectionType,
            method = rechargeContext.host,
            query = "RechargeCtrlSvc.GetRechargeTypeCtrl",
            reason = maxRetries,
            body = request.encode(),
            timeout = requestId,
            priority = priority,
            tag = tag
        ) { response ->
            if (response.isSuccess()) {
                val body = response.body
                // Decoding runs on the callback path, and the decoded value is logged only in the
                // debug-logging case below.
                val rsp = if (body != null) GetRechargeTypeCtrlResp.ADAPTER.decode(body) else null
                // An empty successful body falls back to a default GetRechargeTypeCtrlResp rather
                // than null.
                continuation.resume(ApiResult(rsp ?: GetRechargeTypeCtrlResp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("RechargeCtrlSvc", "GetRechargeTypeCtrl requested successfully: $rsp")
                }
            } else {
                // Hands the network error to the waiting continuation
                m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation
                )
            }
        }
        // Set up after send so the handler can reference job; it logs a warning and cancels the
        // pending request if the caller stops waiting.
        continuation.invokeOnCancellation {
            RayNetLog.warn("RechargeCtrlSvc", "GetRechargeTypeCtrl was canceled")
            job.cancel()
        }
    }
    // Runs only on a normal resume, once per invocation.
    emit(result)
}
}
