/*
 * Turns the callback-style RequestApi.send into one suspending step. invoke registers the
 * ClaimGift adapters with RequestRegistry, looks up the RequestApi implementation through
 * ServiceLocator, sends the encoded ClaimGiftReq, and suspends until the response callback resumes
 * it. A success resumes with an ApiResult and a failure resumes with a NetException; only after
 * that is the result emitted to the collector.
 */
package app.gift4

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.proto.SendGiftRpcClient
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator

// Sends the ClaimGift request and emits its single result; cancelling the collector cancels the request.
class ClaimGiftCoroutine(
    private val request: ClaimGiftReq,
    private val client: SendGiftRpcClient,
    private val connectionType: ConnectionType? = null,
    private val flags: Int = 0,
    private val timeout: Long? = null,
    private val priority: Priority?,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<ClaimGiftRsp>>) -> Unit {
/**
 * Each call sends one request. emit runs only after the continuation resumes, so a failure
 * response throws before anything is emitted.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<ClaimGiftRsp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<ClaimGiftRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.debug("Gift", "ClaimGift requested: $request")
        }
        // This runs on every invocation, before the send, so the method name and both adapters are
        // registered for this client address whenever a request goes out.
        RequestRegistry.register(client.address, "Gift.ClaimGift", ClaimGiftReq.ADAPTER, ClaimGiftRsp.ADAPTER)
        // If no implementation is found, this throws inside the suspending block, before any
        // request is sent.
        val api = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(
                l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString()
            )
        val job = api.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "Gift.ClaimGift",
            reason = flags,
            body = request.encode(),
            timeout = timeout,
            priority = priority,
            tag = tag,
        ) { response ->
            if (response.isSuccess()) {
                val data = response.body
                // A success with no body still resumes with a default ClaimGiftRsp rather than
                // null.
                val rsp = if (data != null) ClaimGiftRsp.ADAPTER.decode(data) else null
                continuation.resume(ApiResult(rsp ?: ClaimGiftRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.debug("Gift", "ClaimGift requested successfully: $rsp")
                }
            } else {
                continuation.resumeWithException(
                    NetException(
                        response.netCode,
                        response.netMessage,
                        response.code,
                        response.message,
                        response.toast,
                        response.body,)
                )
            }
        }
        // This is registered after send so that job exists; cancelling the waiting coroutine also
        // cancels the network job.
        continuation.invokeOnCancellation {
            RayNetLog.info("Gift", "ClaimGift was canceled")
            job.cancel(null)
        }
    }
    emit(result)
}
}
