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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator

/**
 * This runs on a CommentStub but sends under "Nobility.JudgeRenewalWin". Collecting twice sends
 * twice.
 */
fun CommentStub.judgeRenewalWin(
    req: JudgeRenewalWinReq,
    type: ConnectionType? = null,
    retry: Int,
    timeout: Long? = null,
    priority: Priority? = null,
    tag: String? = null
): Flow<ApiResult<JudgeRenewalWinResp>> = flow {
    emit(suspendCancellableCoroutine { cont ->
        if (p8_2.a) {
            RayNetLog.d("Nobility", "JudgeRenewalWin requested: $req")
        }
        // The adapters are registered on this host each time, before the send.
        RequestRegistry.register(host, "Nobility.JudgeRenewalWin", JudgeRenewalWinReq.ADAPTER, JudgeRenewalWinResp.ADAPTER)
        val api = ServiceLocator.get(RequestApi::class.java) as RequestApi?
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val data = req.encode()

        val callback: (Response2) -> Unit = { rsp ->
            if (rsp.isSuccess) {
                val data = rsp.body?.let { JudgeRenewalWinResp.ADAPTER.decode(it) }
                // An absent body yields JudgeRenewalWinResp() rather than null.
                cont.resume(ApiResult(data ?: JudgeRenewalWinResp(), rsp.toast, rsp.serverTime))
                if (p8_2.a) {
                    RayNetLog.d("Nobility", "JudgeRenewalWin requested successfully: $data")
                }
            } else {
                // A server or transport failure fails the flow with NetException, and nothing is
                // emitted.
                cont.resumeWithException(NetException(rsp.netCode, rsp.netMessage, rsp.code, rsp.message, rsp.toast, rsp.body))
            }
        }
        // An explicit type wins, otherwise the stub's type is used. retry is passed through
        // unchecked.
        val job = api.send(
            token = ip, url = port, type = type ?: this@judgeRenewalWin.type, method = host,
            query = "Nobility.JudgeRenewalWin", reason = retry,
            body = data, timeout = timeout,
            priority = priority, tag = tag, responseHandler = callback
        )
        // Cancellation logs a warning and cancels the send job.
        cont.invokeOnCancellation {
            RayNetLog.w("Nobility", "JudgeRenewalWin was canceled")
            job.cancel()
        }
    })
}
