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
 * This runs on a CommentStub but sends under "Nobility.JudgeRenewalWin". Collecting twice sends
 * twice.
 */
class JudgeRenewalWinRequest(
    val request: JudgeRenewalWinReq,
    val client: CommentStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<JudgeRenewalWinResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<JudgeRenewalWinResp>>) {
        val result = suspendCancellableCoroutine<ApiResult<JudgeRenewalWinResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Nobility", "JudgeRenewalWin requested: $request")
            }
            RequestRegistry.register(client.host, "Nobility.JudgeRenewalWin", JudgeRenewalWinReq.ADAPTER, JudgeRenewalWinResp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Nobility.JudgeRenewalWin",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default JudgeRenewalWinResp.
                    val data = response.body?.let { JudgeRenewalWinResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: JudgeRenewalWinResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Nobility", "JudgeRenewalWin requested successfully: $data")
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
                RayNetLog.warn("Nobility", "JudgeRenewalWin was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
