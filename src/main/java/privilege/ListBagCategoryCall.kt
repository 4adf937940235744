/*
 * Sends a single BagV2.ListBagCategory request and suspends until it answers, packaged as a
 * suspending function of a flow collector. The adapters are registered, RequestApi is resolved
 * from ServiceLocator, and the encoded ListBagCategoryReq is sent. The response handler decodes a
 * successful reply into an ApiResult, which is then emitted once.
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

class ListBagCategoryCall(
    val request: ListBagCategoryReq,
    val client: XrRpcClient,
    val connectionType: ConnectionType?,
    val timeoutMs: Int,
    val sessionId: Long?, val priority: Priority?, val routeKey: String?,
) : suspend (FlowCollector<ApiResult<ListBagCategoryResponse>>) -> Unit {
    /**
     * The collector receives a value only after the success branch resumes the continuation.
     * Cancellation ends the suspension without emitting.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<ListBagCategoryResponse>>): Unit = suspendCancellableCoroutine<ApiResult<ListBagCategoryResponse>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("BagV2", "ListBagCategory requested: $request")
        }
        // This runs each time invoke does, so the method name and adapters are registered for the
        // client address before any send.
        RequestRegistry.register(
            client.address,
            "BagV2.ListBagCategory",
            ListBagCategoryReq.ADAPTER,
            ListBagCategoryResponse.ADAPTER,
        )
        // A missing RequestApi implementation throws here, before any request goes out.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        // A null connectionType falls back to the client's connection type. The handle kept here
        // lets cancellation stop this request.
        val call = service.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "BagV2.ListBagCategory",
            reason = timeoutMs,
            body = request.encode(),
            timeout = sessionId, priority = priority, tag = routeKey,
            responseHandler = { response ->
                if (response.isSuccess) {
                    // With no body, decode is skipped and rsp is null, which the next line
                    // replaces with a default ListBagCategoryResponse.
                    val rsp = response.body?.run(ListBagCategoryResponse.ADAPTER::decode)
                    continuation.resume(ApiResult(
                        rsp ?: ListBagCategoryResponse(),
                        response.toast,
                        response.serverTime,
                    ))
                    if (p8_2.a) {
                        RayNetLog.info("BagV2", "ListBagCategory requested successfully: $rsp")
                    }
                } else {
                    // Failed responses are wrapped in a NetException, with codes, messages, toast
                    // and body included, and passed with the continuation to m_2.g.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
        )
        // Cancelling the waiting coroutine logs a warning and cancels the call returned by send.
        continuation.invokeOnCancellation {
            RayNetLog.warn("BagV2", "ListBagCategory was canceled")
            call.cancel()
        }
    }.let { collector.emit(it) } // emit the single result to the flow
}
