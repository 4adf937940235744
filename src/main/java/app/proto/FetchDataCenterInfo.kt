/*
 * Performs one BizUser.GetDataCenterInfo call as a suspending collector block and emits a single
 * ApiResult. It registers the request and response adapters with RequestRegistry, sends the
 * encoded GetDataCenterInfoReq through the RequestApi from ServiceLocator, and suspends until the
 * send callback resumes with a decoded result or a NetException. Cancelling the collecting
 * coroutine also cancels the Job returned by send.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import relation.RelationRequestFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.flow.FlowCollector

// Sends the request and emits the decoded response once it arrives.
class FetchDataCenterInfo(
    private val msg: GetDataCenterInfoReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType?,
    private val maxAttemptCount: Int,
    private val timeoutMs: Long?,
    private val priority: Priority?,
    private val traceId: String?,
) : suspend (FlowCollector<ApiResult<GetDataCenterInfoResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<GetDataCenterInfoResp>>): Unit = with(collector) {
    // Suspends until the send callback resumes; a resumed exception is thrown here, so emit is
    // skipped.
    val apiResponse = suspendCancellableCoroutine<ApiResult<GetDataCenterInfoResp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("BizUser", "GetDataCenterInfo requested: " + msg)
        }
        RequestRegistry.register(client.firstValue, "BizUser.GetDataCenterInfo", GetDataCenterInfoReq.ADAPTER, GetDataCenterInfoResp.ADAPTER)
        // With no RequestApi available, the IllegalStateException escapes to the collector's
        // caller and nothing is sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl " + RequestApi::class.java.name + " interface")
        val requestApi = service as RequestApi
        // A null connectionType falls back to the one held by client.
        val result: Job = requestApi.send(token = client.secondValue, url = client.thirdValue, type = connectionType ?: client.connectionType, method = client.firstValue, query = "BizUser.GetDataCenterInfo", reason = maxAttemptCount, body = msg.encode(), timeout = timeoutMs, priority = priority, tag = traceId) { response: Response2 ->
            if (response.isSuccess()) {
                // A successful response with a null body leaves decodedResp null, and a default
                // GetDataCenterInfoResp is used, so the ApiResult payload is never null.
                response.body?.let { responseBody ->
                    GetDataCenterInfoResp.ADAPTER.decode(responseBody)
                }.let { decodedResp ->
                    continuation.resume(ApiResult(decodedResp ?: GetDataCenterInfoResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("BizUser", "GetDataCenterInfo requested successfully: " + decodedResp)
                    }
                }
            } else {
                // Every non-success response becomes a NetException holding the net and server
                // codes and messages, the toast and the raw body.
                continuation.resumeWithException(
                    NetException(
                        response.netCode,
                        response.netMessage,
                        response.code,
                        response.message,
                        response.toast,
                        response.body
                    )
                )
            }
        }
        // This is registered after send so that result exists, and cancelling the coroutine stops
        // the in-flight request as well.
        continuation.invokeOnCancellation {
            RayNetLog.warn("BizUser", "GetDataCenterInfo was canceled")
            result.cancel(null)
        }
    }
    emit(apiResponse)
}
}
