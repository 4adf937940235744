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
import relation.RelationQueryFactory

/**
 * Suspends until the send callback resolves. The method's request and response adapters are
 * registered before each send. On success the result carries the decoded body, toast and server
 * time.
 */
class CallStartSuspend(
    val request: CallStartReq,
    val client: RelationQueryFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<CallStartResp2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<CallStartResp2>>) {
        val result = suspendCancellableCoroutine<ApiResult<CallStartResp2>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Call", "CallStart requested: $request")
            }
            RequestRegistry.register(client.firstValue, "Call.CallStart", CallStartReq.ADAPTER, CallStartResp2.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "Call.CallStart",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default CallStartResp2.
                    val data = response.body?.let { CallStartResp2.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: CallStartResp2(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Call", "CallStart requested successfully: $data")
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
                RayNetLog.warn("Call", "CallStart was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
