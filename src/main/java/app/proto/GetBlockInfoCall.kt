/*
 * Wraps one BizUser.GetBlockInfo call as a suspend function that a flow builder can run, so that a
 * callback-based send becomes a single emitted ApiResult. invoke registers the request and
 * response adapters under the client's first value. It then looks up a RequestApi through
 * ServiceLocator and sends the encoded request. It suspends until the response handler resumes it
 * with a decoded result or a NetException. If the collecting coroutine is cancelled, the in-flight
 * handle is cancelled too.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import relation.RelationRequestFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance holds one request plus per-call overrides; a null connectionType falls back to the
 * client's own connectionType when sending.
 */
class GetBlockInfoCall(
    private val request: GetBlockInfoReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType?,
    private val timeoutMs: Int,
    private val sequenceId: Long?,
    private val priority: Priority?,
    private val requestTag: String?,
) : suspend (FlowCollector<ApiResult<GetBlockInfoResp>>) -> Unit {
    // Sends BizUser.GetBlockInfo and emits its single response.
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetBlockInfoResp>>): Unit = with(collector) {
        // The callback is bridged with suspendCancellableCoroutine, so each invoke emits at most
        // once: a success is emitted, while a failure is thrown from here and never reaches emit.
        val response = suspendCancellableCoroutine<ApiResult<GetBlockInfoResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("BizUser", "GetBlockInfo requested: $request")
            }
            // Registration runs on every invocation and always before send, pairing the method and
            // query name with this call's request and response adapters.
            RequestRegistry.register(
                client.firstValue,
                "BizUser.GetBlockInfo",
                GetBlockInfoReq.ADAPTER,
                GetBlockInfoResp.ADAPTER
            )
            // A missing RequestApi binding fails fast with IllegalStateException from error(),
            // inside the suspend block, so nothing is sent and the collector sees the exception.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: error("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "BizUser.GetBlockInfo",
                reason = timeoutMs,
                body = request.encode(),
                timeout = sequenceId,
                priority = priority,
                tag = requestTag,
                responseHandler = { result ->
                    if (result.isSuccess()) {
                        // A null body is not treated as an error: the result falls back to a
                        // default GetBlockInfoResp and still keeps toast and serverTime.
                        val data = result.body
                        val resp = data?.let { GetBlockInfoResp.ADAPTER.decode(it) }
                        continuation.resume(
                            ApiResult(
                                resp ?: GetBlockInfoResp(), result.toast, result.serverTime
                            )
                        )
                        if (p8_2.a) {
                            RayNetLog.info("BizUser", "GetBlockInfo requested successfully: $resp")
                        }
                    } else {
                        // Every non-success result becomes a NetException carrying the
                        // network-level and business-level codes and messages, the toast and the
                        // raw body.
                        continuation.resumeWithException(
                            NetException(
                                result.netCode,
                                result.netMessage,
                                result.code,
                                result.message,
                                result.toast,
                                result.body
                            )
                        )
                    }
                }
            )
            // This is set up after send, so the handle exists; cancellation logs a warning and
            // cancels that request.
            continuation.invokeOnCancellation {
                RayNetLog.warn("BizUser", "GetBlockInfo was canceled")
                handle.cancel()
            }
        }
        emit(response)
    }
}
