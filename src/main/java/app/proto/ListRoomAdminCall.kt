/*
 * Performs the LiveRoom.ListRoomAdmin request as a suspend function usable as a flow body. It
 * registers the request and response adapters under the client's address, finds the RequestApi
 * implementation and sends the encoded request. It then suspends until the callback resumes it and
 * emits that ApiResult. Endpoint values are read from the BizRpcClient, and retries, deadline,
 * priority and tag are passed to send unchanged.
 */
package app.proto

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
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * One-shot call for LiveRoom.ListRoomAdmin. A null connectionType falls back to the client's own
 * connection type.
 */
class ListRoomAdminCall(
    val request: ListRoomAdminRequest,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?
) : suspend (FlowCollector<ApiResult<ListRoomAdminRsp>>) -> Unit {

    // Sends the request and emits its result to the collector.
    override suspend fun invoke(scope: FlowCollector<ApiResult<ListRoomAdminRsp>>) {
        if (p8_2.a) RayNetLog.info("LiveRoom", "ListRoomAdmin requested: $request")
        RequestRegistry.register(
            client.address,
            "LiveRoom.ListRoomAdmin",
            ListRoomAdminRequest.ADAPTER,
            ListRoomAdminRsp.ADAPTER
        )
        // Throws IllegalStateException through error when no RequestApi implementation is
        // registered, and no request has been sent at that point.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val ret = suspendCancellableCoroutine<ApiResult<ListRoomAdminRsp>> { continuation ->
            val requestJob = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.ListRoomAdmin",
                reason = retries,
                body = request.encode(),
                timeout = deadline,
                priority = priority,
                tag = tag,
            ) {
                if (it.isSuccess) {
                    // A success without a body still resumes with an empty ListRoomAdminRsp, never
                    // null.
                    val ret = it.body?.let { body ->
                        ListRoomAdminRsp.ADAPTER.decode(body)
                    }
                    continuation.resume(ApiResult(ret ?: ListRoomAdminRsp(), it.toast, it.serverTime))
                    if (p8_2.a) RayNetLog.info("LiveRoom", "ListRoomAdmin requested successfully: $ret")
                } else {
                    // Any non-success response becomes a NetException built from the response's
                    // codes, messages, toast and body.
                    m_2.g(
                        NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body),
                        continuation
                    )
                }
            }
            // If the collecting coroutine is cancelled while waiting, a warning is logged and the
            // request job is cancelled.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "ListRoomAdmin was canceled")
                requestJob.cancel(null)
            }
        }
        // Reached only after the callback resumed the coroutine with a result, which is emitted as
        // the single value of this invocation.
        scope.emit(ret)
    }
}
