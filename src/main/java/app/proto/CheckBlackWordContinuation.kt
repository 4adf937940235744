/*
 * Sends the BizUser.CheckBlackWord request through the RequestApi found in ServiceLocator and
 * emits the outcome to a FlowCollector. invoke suspends inside suspendCancellableCoroutine until
 * the send callback runs. On success, the callback decodes the body into a CheckBlackWordResp and
 * resumes with an ApiResult, which is then emitted. On failure, the callback hands a NetException
 * and the continuation to m_2.g. Cancelling the waiting coroutine also cancels the network call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector
import relation.RelationRequestFactory

/**
 * A null connectionType falls back to client.connectionType at send time. backupId goes out as the
 * send's reason, and route goes out as its tag.
 */
class CheckBlackWordContinuation(
    private val request: CheckBlackWordReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType? = null,
    private val backupId: Int = 0,
    private val timeout: Long? = null,
    private val priority: Priority? = null,
    private val route: String? = null
) : suspend (FlowCollector<ApiResult<CheckBlackWordResp>>) -> Unit {
/**
 * The single emit happens only after the continuation has been resumed with a value.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<CheckBlackWordResp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<CheckBlackWordResp>> { c ->
        if (p8_2.a) {
            RayNetLog.info("BizUser", "CheckBlackWord requested: $request")
        }

        // Registers the adapters for this client before every send.
        RequestRegistry.register(client.firstValue, "BizUser.CheckBlackWord", CheckBlackWordReq.ADAPTER, CheckBlackWordResp.ADAPTER)
        // The service is looked up on every invocation. If none is registered, error throws
        // IllegalStateException before anything is sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val requestApi = service as RequestApi
        // client.firstValue serves both as the send's method and as the key for the adapter
        // registration above, so the two must stay in step.
        val call = requestApi.send(
            token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = "BizUser.CheckBlackWord",
            reason = backupId,
            body = request.encode(),
            timeout = timeout,
            priority = priority,
            tag = route
        ) { result ->
            if (result.isSuccess()) {
                // When the body is null, a default CheckBlackWordResp is used instead, so a
                // successful call always carries a non-null response.
                val response = result.body?.let { CheckBlackWordResp.ADAPTER.decode(it) }
                c.resume(ApiResult(response ?: CheckBlackWordResp(), result.toast, result.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("BizUser", "CheckBlackWord requested successfully: $response")
                }
            } else {
                // The NetException carries both the net-level and server-level codes and messages,
                // plus the toast and the raw body.
                m_2.g(NetException(result.netCode, result.netMessage, result.code, result.message, result.toast, result.body), c)
            }
        }

        // This handler is registered after send returns, because it needs the call handle to
        // cancel it.
        c.invokeOnCancellation {
            RayNetLog.warn("BizUser", "CheckBlackWord was canceled")
            call.cancel()
        }
    })
}
}
