/*
 * Sends LiveRoom.MuteSeat as a suspending block for a flow builder. The request is encoded and the
 * adapters are registered for the client's address. The RequestApi found through ServiceLocator
 * then sends it using the client's service name, method name and address. The call suspends until
 * the response callback resumes it, emitting an ApiResult on success or making emit throw
 * NetException on failure. Cancelling the call cancels the send job.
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

/**
 * Holds one request and its send options; type, timeout, priority and tag may be null, while retry
 * is always passed on as the send's reason.
 */
class MuteSeatRequest(
    private val req: MuteSeatReq,
    private val client: BizRpcClient,
    private val type: ConnectionType? = null,
    private val retry: Int,
    private val timeout: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<MuteSeatRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<MuteSeatRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine { cont ->
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "MuteSeat requested: $req")
        }
        RequestRegistry.register(client.address, "LiveRoom.MuteSeat", MuteSeatReq.ADAPTER, MuteSeatRsp.ADAPTER)
        val api = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val data = req.encode()

        val callback: (Response2) -> Unit = { rsp ->
            if (rsp.isSuccess) {
                val data = rsp.body?.let { MuteSeatRsp.ADAPTER.decode(it) }
                // Success always emits a message: an absent body becomes an empty MuteSeatRsp,
                // paired with the response's toast and server time.
                cont.resume(ApiResult(data ?: MuteSeatRsp(), rsp.toast, rsp.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "MuteSeat requested successfully: $data")
                }
            } else {
                cont.resumeWithException(NetException(rsp.netCode, rsp.netMessage, rsp.code, rsp.message, rsp.toast, rsp.body))
            }
        }
        // An explicit type wins over client.connectionType, and the returned job is kept so
        // cancellation can stop it.
        val job = api.send(
            token = client.serviceName, url = client.methodName, type = type ?: client.connectionType, method = client.address,
            query = "LiveRoom.MuteSeat", reason = retry,
            body = data, timeout = timeout,
            priority = priority, tag = tag, responseHandler = callback
        )
        cont.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "MuteSeat was canceled")
            job.cancel()
        }
    })
}
}
