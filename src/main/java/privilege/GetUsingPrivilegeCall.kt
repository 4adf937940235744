/*
 * Runs one BagV2.GetUsingPrivilege RPC as a suspending function of a flow collector, so it can
 * serve as a flow builder's body. Each invoke registers the method's adapters, looks up
 * RequestApi, sends the encoded request and suspends until the response handler resumes it. The
 * resulting ApiResult is emitted to the collector once.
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

/**
 * GetUsingPrivilege RPC 调用封装
 */
class GetUsingPrivilegeCall(
    val request: GetUsingPrivilegeRequest,
    val client: XrRpcClient,
    val connectionType: ConnectionType?,
    val timeoutMs: Int,
    val sessionId: Long?,
    val priority: Priority?,
    val routeKey: String?,
) : suspend (FlowCollector<ApiResult<GetUsingPrivilegeResponse>>) -> Unit {
    /**
     * Emit runs only after the continuation resumes with a value, so a cancelled request emits
     * nothing.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetUsingPrivilegeResponse>>): Unit = suspendCancellableCoroutine<ApiResult<GetUsingPrivilegeResponse>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("BagV2", "GetUsingPrivilege requested: $request")
        }
        // Registration happens on every invoke, before the send, and pairs the client address and
        // method name with both adapters.
        RequestRegistry.register(
            client.address,
            "BagV2.GetUsingPrivilege",
            GetUsingPrivilegeRequest.ADAPTER,
            GetUsingPrivilegeResponse.ADAPTER,
        )
        // With no RequestApi registered, this throws inside the suspend block. Nothing is
        // sent and the caller's coroutine fails.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        // An explicit connectionType wins over the client's default. The returned handle is what
        // cancellation stops.
        val call = service.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "BagV2.GetUsingPrivilege",
            reason = timeoutMs,
            body = request.encode(),
            timeout = sessionId,
            priority = priority,
            tag = routeKey,
            responseHandler = { response ->
                if (response.isSuccess) {
                    // A null body skips decoding, and the fallback below yields a default
                    // response, so success never carries a null payload.
                    val rsp = response.body?.run(GetUsingPrivilegeResponse.ADAPTER::decode)
                    continuation.resume(ApiResult(
                        rsp ?: GetUsingPrivilegeResponse(),
                        response.toast,
                        response.serverTime,
                    ))
                    if (p8_2.a) {
                        RayNetLog.info("BagV2", "GetUsingPrivilege requested successfully: $rsp")
                    }
                } else {
                    // Non-success responses carry the network code and message, business code and
                    // message, toast and raw body into a NetException.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
        )
        // Registered after send, this logs a warning and cancels the in-flight call when the
        // caller's coroutine is cancelled.
        continuation.invokeOnCancellation {
            RayNetLog.warn("BagV2", "GetUsingPrivilege was canceled")
            call.cancel()
        }
    }.let { collector.emit(it) } // emit the single result to the flow
}
