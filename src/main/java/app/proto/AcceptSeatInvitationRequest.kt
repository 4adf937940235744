/*
 * Runs the LiveRoom.AcceptSeatInvitation call as a suspending block that a flow builder can use.
 * It registers the request and response adapters for the client's address, encodes the request,
 * and hands it to the RequestApi found through ServiceLocator. It then suspends until the response
 * callback resumes it. A successful response becomes one emitted ApiResult, while a failed
 * response or a body that cannot be decoded makes the collector's emit throw instead. Cancelling
 * the waiting coroutine cancels the job returned by send.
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

class AcceptSeatInvitationRequest(
    private val req: AcceptSeatInvitationReq,
    private val client: BizRpcClient,
    private val type: ConnectionType? = null,
    private val retry: Int,
    private val timeout: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<AcceptSeatInvitationRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<AcceptSeatInvitationRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine { cont ->
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "AcceptSeatInvitation requested: $req")
        }
        // This runs on every invocation and before send is called.
        RequestRegistry.register(client.address, "LiveRoom.AcceptSeatInvitation", AcceptSeatInvitationReq.ADAPTER, AcceptSeatInvitationRsp.ADAPTER)
        val api = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val data = req.encode()

        val callback: (Response2) -> Unit = callback@{ rsp ->
            if (rsp.isSuccess) {
                // A decode failure is wrapped in IllegalStateException and returns from the
                // callback early, so the coroutine is resumed only once.
                val data = try {
                    rsp.body?.let { AcceptSeatInvitationRsp.ADAPTER.decode(it) }
                } catch (e: Exception) {
                    cont.resumeWithException(IllegalStateException(e))
                    return@callback
                }
                // A null body yields an empty AcceptSeatInvitationRsp, so a success always carries
                // a non-null message together with the response's toast and server time.
                cont.resume(ApiResult(data ?: AcceptSeatInvitationRsp(), rsp.toast, rsp.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "AcceptSeatInvitation requested successfully: $data")
                }
            } else {
                // Every failure field of the response is copied into NetException, so the
                // collector can read both the network codes and the server codes.
                cont.resumeWithException(NetException(rsp.netCode, rsp.netMessage, rsp.code, rsp.message, rsp.toast, rsp.body))
            }
        }
        // A null type falls back to the client's own connection type.
        val job = api.send(
            token = client.serviceName, url = client.methodName, type = type ?: client.connectionType, method = client.address,
            query = "LiveRoom.AcceptSeatInvitation", reason = retry,
            body = data, timeout = timeout,
            priority = priority, tag = tag, responseHandler = callback
        )
        // This is registered after send returns, so the job it cancels already exists.
        cont.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "AcceptSeatInvitation was canceled")
            job.cancel()
        }
    })
}
}
