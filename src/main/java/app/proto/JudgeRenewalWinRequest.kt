/*
 * Performs the Nobility.JudgeRenewalWin call for a flow. Each invoke registers the message
 * adapters under the stub's host, encodes the request, and sends it through the RequestApi from
 * ServiceLocator. It then suspends until the response callback resumes it with one ApiResult or an
 * exception. Routing values come from the stub, and an explicit type overrides the stub's
 * connection type. Cancelling the suspended coroutine logs a warning and cancels the send job.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator

class JudgeRenewalWinRequest(
    private val req: JudgeRenewalWinReq,
    private val stub: CommentStub,
    private val type: ConnectionType? = null,
    private val retry: Int,
    private val timeout: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<JudgeRenewalWinResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<JudgeRenewalWinResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine { cont ->
        if (p8_2.a) {
            RayNetLog.info("Nobility", "JudgeRenewalWin requested: $req")
        }
        RequestRegistry.register(stub.host, "Nobility.JudgeRenewalWin", JudgeRenewalWinReq.ADAPTER, JudgeRenewalWinResp.ADAPTER)
        val api = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val data = req.encode()

        val callback: (Response2) -> Unit = { rsp ->
            if (rsp.isSuccess) {
                // A null body leaves data null, which the next line turns into an empty
                // JudgeRenewalWinResp.
                val data = rsp.body?.let { JudgeRenewalWinResp.ADAPTER.decode(it) }
                cont.resume(ApiResult(data ?: JudgeRenewalWinResp(), rsp.toast, rsp.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("Nobility", "JudgeRenewalWin requested successfully: $data")
                }
            } else {
                // A failed response reaches the collector as a thrown NetException rather than as
                // an emitted value.
                cont.resumeWithException(NetException(rsp.netCode, rsp.netMessage, rsp.code, rsp.message, rsp.toast, rsp.body))
            }
        }
        val job = api.send(
            token = stub.tag, url = stub.path, type = type ?: stub.connectionType, method = stub.host,
            query = "Nobility.JudgeRenewalWin", reason = retry,
            body = data, timeout = timeout,
            priority = priority, tag = tag, responseHandler = callback
        )
        // This is registered after send, so the job to cancel exists when cancellation happens.
        cont.invokeOnCancellation {
            RayNetLog.warn("Nobility", "JudgeRenewalWin was canceled")
            job.cancel()
        }
    })
}
}
