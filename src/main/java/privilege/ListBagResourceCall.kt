/*
 * Performs one BagV2.ListBagResource RPC as a suspending function that receives a flow collector.
 * Invoke registers the request and response adapters, resolves RequestApi, sends the encoded
 * ListBagResourceReq and waits. A successful response is decoded and emitted once as an ApiResult
 * carrying the toast and server time.
 */
package privilege

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.proto.XrRpcClient

class ListBagResourceCall(
    val request: ListBagResourceReq,
    val client: XrRpcClient,
    val connectionType: ConnectionType?,
    val timeoutMs: Int,
    val sessionId: Long?, val priority: Priority?, val routeKey: String?,
) : suspend (FlowCollector<ApiResult<ListBagResourceRsp>>) -> Unit {
    /**
     * Suspension ends through the response handler or through cancellation, and only a resumed
     * value reaches the collector.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<ListBagResourceRsp>>): Unit = suspendCancellableCoroutine<ApiResult<ListBagResourceRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("BagV2", "ListBagResource requested: $request")
        }
        // Because this runs before send on every invoke, the address and method name are mapped to
        // their adapters before the reply arrives.
        RequestRegistry.register(
            client.address,
            "BagV2.ListBagResource",
            ListBagResourceReq.ADAPTER,
            ListBagResourceRsp.ADAPTER,
        )
        // Throws when no RequestApi implementation is available, so nothing is sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        // Passing null for connectionType selects the client's connection type. Priority and
        // routeKey go through unchanged.
        val call = service.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "BagV2.ListBagResource",
            reason = timeoutMs,
            body = request.encode(),
            timeout = sessionId, priority = priority, tag = routeKey,
            responseHandler = { response ->
                if (response.isSuccess) {
                    // A success with a null body yields rsp as null, and a default
                    // ListBagResourceRsp is returned in its place.
                    val rsp = response.body?.run(ListBagResourceRsp.ADAPTER::decode)
                    continuation.resume(ApiResult(
                        rsp ?: ListBagResourceRsp(),
                        response.toast,
                        response.serverTime,
                    ))
                    // Success is logged only when p8_2.a is set, and only after the result has
                    // been resumed.
                    if (p8_2.a) {
                        RayNetLog.info("BagV2", "ListBagResource requested successfully: $rsp")
                    }
                } else {
                    // Every non-success response becomes a NetException with its network and
                    // business codes, messages, toast and body.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
        )
        // When the caller is cancelled, a warning is logged and the pending call is cancelled
        // through its handle.
        continuation.invokeOnCancellation {
            RayNetLog.warn("BagV2", "ListBagResource was canceled")
            call.cancel()
        }
    }.let { collector.emit(it) } // emit the single result to the flow
}
