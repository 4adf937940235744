/*
 * Performs one callback-based recharge request and emits its outcome to a flow collector. Each
 * invocation first registers the method name with its request and response adapters. It then looks
 * up RequestApi through ServiceLocator, sends the encoded request, and suspends until the callback
 * either resumes the coroutine or passes a failure to m_2.g. Cancelling the waiting coroutine
 * cancels the pending send handle.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.locator.ServiceLocator
import app.net.Response2
import kotlin.coroutines.resume

class RechargeNobilityCall(
    private val request: RechargeNobilityReq,
    private val session: CommentStub,
    private val connectionType: ConnectionType?,
    private val retries: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<RechargeNobilityResp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<RechargeNobilityResp>>) {
        val result: ApiResult<RechargeNobilityResp> = suspendCancellableCoroutine {
            if (p8_2.a) {
                RayNetLog.info("Nobility", "RechargeNobility requested: $request")
            }
            RequestRegistry.register(
                session.host,
                "Nobility.RechargeNobility",
                RechargeNobilityReq.ADAPTER,
                RechargeNobilityResp.ADAPTER
            )
            // A missing RequestApi throws IllegalStateException inside the suspend block, so the
            // caller's coroutine fails before anything is sent or emitted.
            val requestApi: RequestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
                )
            // A null connectionType falls back to session.connectionType. The body is the
            // Wire-encoded RechargeNobilityReq.
            val handle = requestApi.send(
                token = session.tag,
                url = session.path,
                type = connectionType ?: session.connectionType,
                method = session.host,
                query = "Nobility.RechargeNobility",
                reason = retries,
                body = request.encode(),
                timeout = requestId,
                priority = priority,
                tag = tag,
            ) { res: Response2 ->
                if (res.isSuccess) {
                    // A successful response with a null body still resumes with a default
                    // RechargeNobilityResp, so the result always carries a payload alongside the
                    // toast and server time.
                    val resp = res.body?.let { RechargeNobilityResp.ADAPTER.decode(it) }
                    it.resumeWith(
                        Result.success(
                            ApiResult(
                                resp ?: RechargeNobilityResp(),
                                res.toast,
                                res.serverTime
                            )
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.info("Nobility", "RechargeNobility requested successfully: $resp")
                    }
                } else {
                    // On failure, the response's network and server codes, messages, toast and raw
                    // body are wrapped in a NetException and passed with the continuation to
                    // m_2.g.
                    m_2.g(NetException(res.netCode, res.netMessage, res.code, res.message, res.toast, res.body), it)
                }
            }
            // This is registered after send so that the handle exists. If the coroutine is already
            // cancelled, the handler runs at once and still cancels the request.
            it.invokeOnCancellation {
                RayNetLog.warn("Nobility", "RechargeNobility was canceled")
                handle.cancel(null)
            }
        }
        // Emission happens only after the suspension resumes with a value, so each invocation
        // emits at most one result.
        scope.emit(result)
    }
}
