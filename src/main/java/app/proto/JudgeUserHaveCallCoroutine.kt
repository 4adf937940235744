/*
 * Issues one ChatImSvc.JudgeUserHaveCall request and turns its callback-based reply into a single
 * flow emission. client.firstValue serves as both the registry key and the method argument, while
 * secondValue and thirdValue supply token and url. The coroutine suspends until the callback
 * fires. A successful reply is decoded and emitted as an ApiResult, an unsuccessful one makes
 * invoke throw a NetException, and cancelling the caller cancels the pending call.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 呼叫中验证 */
class JudgeUserHaveCallCoroutine(
    private val request: JudgeUserHaveCallReq,
    private val client: RelationStreamFactory,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<JudgeUserHaveCallResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<JudgeUserHaveCallResponse>>) {
        // Rebinding the properties as locals does not change behaviour, because none of them can
        // be reassigned.
        val request = request
        @Suppress("NAME_SHADOWING") val client = client
        @Suppress("NAME_SHADOWING") val connectionType = connectionType
        @Suppress("NAME_SHADOWING") val timeout = timeout
        @Suppress("NAME_SHADOWING") val requestId = requestId
        @Suppress("NAME_SHADOWING") val priority = priority
        @Suppress("NAME_SHADOWING") val tag = tag

        // The callback's resume or resumeWithException is what lets this emit proceed or throw.
        collector.emit(suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("ChatImSvc", "JudgeUserHaveCall requested: $request")
            }

            // 注册
            RequestRegistry.register(client.firstValue, "ChatImSvc.JudgeUserHaveCall",
                JudgeUserHaveCallReq.ADAPTER, JudgeUserHaveCallResponse.ADAPTER)

            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

            // A null connectionType falls back to the client's own connection type.
            val call = (requestApi as RequestApi).send(token = client.secondValue, url = client.thirdValue, type = connectionType ?: client.connectionType, method = client.firstValue,
                query = "ChatImSvc.JudgeUserHaveCall", reason = timeout, body = request.encode(), timeout = requestId, priority = priority, tag = tag) {
                if (it.isSuccess) {
                    // Decoding happens only for a non-null body; a missing body yields a default
                    // JudgeUserHaveCallResponse in the ApiResult.
                    val data = it.body?.let { JudgeUserHaveCallResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: JudgeUserHaveCallResponse(), it.toast, it.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("ChatImSvc", "JudgeUserHaveCall requested successfully: $data")
                    }
                } else {
                    // The NetException keeps the network code and message, the server code and
                    // message, the toast and the raw body, so callers can inspect each.
                    continuation.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
                }
            }

            // The handler refers to call, so it can only be installed once send has returned.
            continuation.invokeOnCancellation {
                RayNetLog.warn("ChatImSvc", "JudgeUserHaveCall was canceled")
                call.cancel()
            }
        })
    }
}
