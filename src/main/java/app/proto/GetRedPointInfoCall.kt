/*
 * Sends the Follow.GetRedPointInfo request through RequestApi and emits one
 * ApiResult<GetRedPointInfoRsp> into a FlowCollector per invoke. The request identity comes from
 * the RpcCallFactory fields name, service and method. The send callback resumes a cancellable
 * continuation with either the decoded response or a NetException, and a default response stands
 * in when the body is absent. Coroutine cancellation cancels the underlying call.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class GetRedPointInfoCall(
    private val request: GetRedPointInfoReq,
    private val client: RpcCallFactory,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val sequence: Long?,
    private val priority: Priority?,
    private val traceTag: String?,
) : suspend (FlowCollector<ApiResult<GetRedPointInfoRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetRedPointInfoRsp>>) {
        return suspendCancellableCoroutine<ApiResult<GetRedPointInfoRsp>> { cont ->
            if (p8_2.a)
                RayNetLog.info("Follow", "GetRedPointInfo requested: $request")
            // Registration under client.name with both adapters runs on every invoke, before the
            // request is sent.
            RequestRegistry.register(
                client.name,
                "Follow.GetRedPointInfo",
                GetRedPointInfoReq.ADAPTER,
                GetRedPointInfoRsp.ADAPTER
            )
            // A missing RequestApi throws here, before any request goes out, and the exception
            // leaves invoke.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A per-call connectionType overrides the one on client; null falls back to the
            // client value.
            val call = (api as RequestApi).send(
                token = client.service,
                url = client.method,
                type = connectionType ?: client.connectionType,
                method = client.name,
                query = "Follow.GetRedPointInfo",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = sequence,
                priority = priority,
                tag = traceTag,
            ) { response ->
                if (response.isSuccess) {
                    // Decoding is not wrapped in try here, so a malformed body throws out of the
                    // callback without resuming cont.
                    val result =
                        response.body?.let { GetRedPointInfoRsp.ADAPTER.decode(it) }
                    // A missing body yields GetRedPointInfoRsp(), while toast and serverTime still
                    // come from the response. The success log below sees the null result.
                    cont.resume(
                        ApiResult(
                            result ?: GetRedPointInfoRsp(),
                            response.toast,
                            response.serverTime
                        )
                    )
                    if (p8_2.a)
                        RayNetLog.info("Follow", "GetRedPointInfo requested successfully: $result")
                } else {
                    // On failure, the net-level and server-level codes and messages, plus the
                    // toast and the raw body, go into one NetException that is thrown from invoke.
                    cont.resumeWithException(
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
            // Cancelling the coroutine logs a warning even when p8_2.a is false, and cancels the
            // call with a null cause.
            cont.invokeOnCancellation {
                RayNetLog.warn("Follow", "GetRedPointInfo was canceled")
                call.cancel(null)
            }
        }.let { collector.emit(it) }
    }
    }
