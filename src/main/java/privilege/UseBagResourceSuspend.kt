/*
 * Runs one BagV2.UseBagResource remote call as the body of a flow. When invoked with a collector,
 * it registers the request and response adapters for the client's address. It then sends the
 * encoded request through the RequestApi taken from ServiceLocator, suspends until the response
 * callback runs, and emits exactly one ApiResult. A failed reply reaches the caller as a thrown
 * NetException, not an emitted value, and cancelling the coroutine cancels the pending request.
 */
package privilege

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.proto.XrRpcClient
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "BagV2"

/**
 * Only addressType has a fallback, the client's connectionType. The other nullable options are
 * passed to send unchanged.
 */
@Suppress("LongParameterList")
class UseBagResourceSuspend(
    private val request: UseBagResourceReq,
    private val client: XrRpcClient,
    private val addressType: ConnectionType?,
    private val timeoutMs: Int,
    private val retryCount: Long?,
    private val priority: Priority?,
    private val messageId: String?
) : suspend (FlowCollector<ApiResult<UseBagResourceRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<UseBagResourceRsp>>): Unit = with(collector) {
    // Turns the callback-based send into a suspension. The coroutine resumes once, from inside the
    // response callback, with either a result or an exception.
    val result = suspendCancellableCoroutine<ApiResult<UseBagResourceRsp>> { continuation ->
        if (p8_2.a) RayNetLog.info(TAG, msg = "UseBagResource requested: $request")

        // Runs on every invocation, before the request is sent.
        RequestRegistry.register(
            client.address,
            "BagV2.UseBagResource",
            UseBagResourceReq.ADAPTER,
            UseBagResourceRsp.ADAPTER
        )

        // If no RequestApi is provided, error throws IllegalStateException before anything is
        // sent.
        val requestApi = ServiceLocator.get(RequestApi::class.java) ?: error("Need impl ${RequestApi::class.java} interface")
        // The returned handle is kept so that cancellation can stop this request.
        val requestHandle = requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            method = client.address,
            type = addressType ?: client.connectionType,
            query = "BagV2.UseBagResource",
            reason = timeoutMs,
            body = request.encode(),
            timeout = retryCount,
            priority = priority,
            tag = messageId
        ) { response ->
            if (response.isSuccess()) {
                // A successful reply with no body becomes a default UseBagResourceRsp, so the emitted
                // value is never null.
                val body = response.body?.let { b -> UseBagResourceRsp.ADAPTER.decode(b) }
                continuation.resume(ApiResult(body ?: UseBagResourceRsp(), response.toast, response.serverTime))
                // Runs after resume and logs the decoded body, which is null when the reply had
                // none, not the default that was emitted.
                if (p8_2.a) RayNetLog.info(TAG, msg = "UseBagResource requested successfully: $body")
            } else {
                // A reply that is not a success becomes a NetException with the network and
                // business codes, the messages and the raw body. The caller sees it thrown, and
                // emit is never reached.
                continuation.resumeWithException(
                    NetException(
                        netCode = response.netCode,
                        netMessage = response.netMessage,
                        code = response.code,
                        bizMessage = response.message,
                        toast = response.toast,
                        extraData = response.body
                    )
                )
            }
        }

        // On cancellation, the request is cancelled through its handle. A reply that arrives later
        // cannot resume the continuation, because it is already cancelled.
        continuation.invokeOnCancellation {
            RayNetLog.warn(TAG, msg = "UseBagResource was canceled")
            requestHandle.cancel(null)
        }
    }
    // Emits the single result, after which the flow body returns.
    emit(result)
}
}
