/*
 * Runs one BagV2.DisuseBagResource call as the body of a flow. It registers the request and
 * response adapters, then sends the encoded request through the RequestApi found in
 * ServiceLocator. It suspends until the response handler resumes it and emits the decoded result
 * exactly once. A failed response is thrown to the collector as a NetException, and cancelling the
 * coroutine also cancels the outgoing request.
 */
package privilege

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.proto.XrRpcClient
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DisuseBagResourceCoroutine(
    private val request: DisuseBagResourceReq,
    private val client: XrRpcClient,
    private val connectionType: ConnectionType?,
    private val retryCount: Int,
    private val expiredTime: Long?,
    private val priority: Priority?,
    private val tag: String?,
) : suspend (FlowCollector<ApiResult<DisuseBagResourceRsp>>) -> Unit {
/**
 * Suspends until the response handler resumes the continuation, then emits that single result;
 * when the handler resumes with an exception, it propagates to the collector and nothing is
 * emitted.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<DisuseBagResourceRsp>>): Unit = with(collector) {
    val result = suspendCancellableCoroutine<ApiResult<DisuseBagResourceRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("BagV2", "DisuseBagResource requested: $request")
        }
        // register request and response adapters
        RequestRegistry.register(client.address, "BagV2.DisuseBagResource", DisuseBagResourceReq.ADAPTER, DisuseBagResourceRsp.ADAPTER)
        // send request
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        val cancellable = requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "BagV2.DisuseBagResource",
            reason = retryCount,
            body = request.encode(),
            timeout = expiredTime,
            priority = priority,
            tag = tag,
            responseHandler = { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    // A missing body gives null and falls back to a default DisuseBagResourceRsp,
                    // so a successful response always yields a non-null value together with the
                    // toast and server time.
                    val decoded = body?.let(DisuseBagResourceRsp.ADAPTER::decode)
                    continuation.resumeWith(Result.success(ApiResult(decoded ?: DisuseBagResourceRsp(), response.toast, response.serverTime)))
                    if (p8_2.a) {
                        RayNetLog.info("BagV2", "DisuseBagResource requested successfully: $decoded")
                    }
                } else {
                    // The failure passes netCode, netMessage, code, message, toast and the raw
                    // body on to the caller inside the NetException.
                    continuation.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
                }
            }
        )
        // handle cancel
        continuation.invokeOnCancellation {
            // Cancelling the coroutine also cancels the in-flight request through the handle that
            // send returned.
            RayNetLog.warn("BagV2", "DisuseBagResource was canceled")
            cancellable.cancel()
        }
    }
    emit(result)
}
}
