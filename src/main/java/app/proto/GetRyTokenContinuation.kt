/*
 * Sends one ChatImSvc.GetRyToken call and turns its callback into a single flow emission. invoke
 * registers the request and response adapters, looks up the RequestApi implementation and encodes
 * the request. It then suspends in suspendCancellableCoroutine until the response handler resumes
 * it with a decoded ApiResult or a NetException. Cancelling the collecting coroutine also cancels
 * the pending send through its handle.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type that a flow builder block takes, so each call to invoke
 * makes a fresh network call and emits one result. connectionType, ttl, priority and extra are
 * per-call overrides passed straight to send.
 */
class GetRyTokenContinuation(private val request: GetRyTokenReq,
        private val client: RelationStreamFactory,
        private val connectionType: ConnectionType? = null,
        private val sendFlags: Int,
        private val ttl: Long? = null,
        private val priority: Priority? = null,
        private val extra: String? = null) : suspend (FlowCollector<ApiResult<GetRyTokenResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<GetRyTokenResp>>): Unit = with(collector) {
    if (p8_2.a) {
        RayNetLog.info("ChatImSvc", "GetRyToken requested: " + request)
    }
    // Registration runs on every collection, keyed by the service id in client.first.
    RequestRegistry.register(
        client.firstValue,
        "ChatImSvc.GetRyToken",
        GetRyTokenReq.ADAPTER,
        GetRyTokenResp.ADAPTER
    )

    // With no RequestApi implementation registered, error throws IllegalStateException before
    // anything is sent.
    val api = (ServiceLocator.get(RequestApi::class.java)
        ?: error("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
    // Encoding happens before suspending, so an encoding failure is thrown from invoke itself
    // rather than inside the send callback.
    val requestBytes = request.encode()
    emit(suspendCancellableCoroutine<ApiResult<GetRyTokenResp>> { cont ->
        val handle = api.send(
            token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = "ChatImSvc.GetRyToken",
            reason = sendFlags,
            body = requestBytes,
            timeout = ttl,
            priority = priority,
            tag = extra,
            responseHandler = { it ->
                if (it.isSuccess) {
                    val resp = it.body?.let { bodyBytes ->
                        GetRyTokenResp.ADAPTER.decode(bodyBytes)
                    }
                    // An absent body still counts as success and yields a default GetRyTokenResp.
                    cont.resume(ApiResult(resp ?: GetRyTokenResp(), it.toast, it.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("ChatImSvc", "GetRyToken requested successfully: " + resp)
                    }
                } else {
                    // A failure is thrown at emit's suspension point. It carries both the
                    // transport code and the business code, and the raw body is kept as extraData.
                    cont.resumeWithException(
                        NetException(
                            netCode = it.netCode,
                            netMessage = it.netMessage,
                            code = it.code,
                            bizMessage = it.message,
                            toast = it.toast,
                            extraData = it.body
                        )
                    )
                }
            }
        )
        // This handler is registered after send returns. On cancellation it logs a warning and
        // cancels the send handle.
        cont.invokeOnCancellation {
            RayNetLog.warn("ChatImSvc", "GetRyToken was canceled")
            handle.cancel()
        }
    })
}
}
