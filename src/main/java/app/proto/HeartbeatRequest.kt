/*
 * Sends one heartbeat through the RequestApi found in ServiceLocator and emits the outcome as a
 * single ApiResult into the collector it is invoked with. Its type matches the block that a flow
 * builder takes, so each collection of such a flow sends again. The coroutine stays suspended
 * until the send callback reports back. On success the body is decoded with HeartbeatResp.ADAPTER,
 * and cancelling the wait cancels the handle that send returned.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class HeartbeatRequest(
    private val request: HeartbeatReq,
    private val context: RequestFactory,
    private val connectionType: ConnectionType? = null,
    private val timeout: Int,
    private val address: Long? = null,
    private val priority: Priority? = null,
    private val other: String? = null,
) : suspend (FlowCollector<ApiResult<HeartbeatResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<HeartbeatResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<HeartbeatResp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("Report", "Heartbeat requested: $request")
        }

        // 注册进 Registry
        RequestRegistry.register(
            context.accountId,
            "Report.Heartbeat",
            HeartbeatReq.ADAPTER,
            HeartbeatResp.ADAPTER,
        )

        // Throws IllegalStateException before anything is sent when no RequestApi is registered.
        val requestApi: RequestApi = ServiceLocator.get(RequestApi::class.java) ?: error("Need impl ${RequestApi::class.java} interface")
        // Values go to send by parameter name: the constructor's timeout becomes reason, address
        // becomes timeout, and a null connectionType falls back to the factory's.
        val result = requestApi.send(
            token = context.token,
            url = context.deviceId,
            type = connectionType ?: context.connectionType,
            method = context.accountId,
            query = "Report.Heartbeat",
            reason = timeout,
            body = request.encode(),
            priority = priority,
            timeout = address,
            tag = other,
        ) { response ->
            if (response.isSuccess()) {
                val responseBody = response.body?.let(HeartbeatResp.ADAPTER::decode)
                // A success without a body still resumes with a default HeartbeatResp.
                continuation.resume(ApiResult(responseBody ?: HeartbeatResp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("Report", "Heartbeat requested successfully: $responseBody")
                }
            } else {
                // The exception carries the response's network and server codes, messages, toast
                // and raw body.
                m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation,
                )
            }
        }
        continuation.invokeOnCancellation {
            RayNetLog.warn("Report", "Heartbeat was canceled")
            result.cancel()
        }
    })
}
}
