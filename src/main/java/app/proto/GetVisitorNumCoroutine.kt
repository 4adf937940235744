/*
 * Runs a single Follow.GetVisitorNum RPC through the RequestApi found in ServiceLocator and passes
 * the decoded GetVisitorNumResponse to a flow collector. Each invocation first registers the
 * request and response adapters under client.name, then sends the encoded GetVisitorNumReq and
 * suspends on a cancellable continuation. The send callback decides the outcome. Success resumes
 * with an ApiResult that is then emitted once, and failure resumes with a NetException that invoke
 * rethrows.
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
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 获取访客数量 */
class GetVisitorNumCoroutine(
    private val request: GetVisitorNumReq,
    private val client: RpcCallFactory,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetVisitorNumResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetVisitorNumResponse>>) {
        // Locals with the same names shadow the constructor properties; all are read-only, so the
        // values sent match what was constructed.
        val request = request
        @Suppress("NAME_SHADOWING") val client = client
        @Suppress("NAME_SHADOWING") val connectionType = connectionType
        @Suppress("NAME_SHADOWING") val timeout = timeout
        @Suppress("NAME_SHADOWING") val requestId = requestId
        @Suppress("NAME_SHADOWING") val priority = priority
        @Suppress("NAME_SHADOWING") val tag = tag

        collector.emit(suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Follow", "GetVisitorNum requested: $request")
            }

            // 注册
            RequestRegistry.register(client.name, "Follow.GetVisitorNum",
                GetVisitorNumReq.ADAPTER, GetVisitorNumResponse.ADAPTER)

            // If no RequestApi is registered, the IllegalStateException escapes the suspend call,
            // and by then the adapters have already been registered.
            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

            // When connectionType is given, it overrides client.connectionType.
            val call = (requestApi as RequestApi).send(token = client.service, url = client.method, type = connectionType ?: client.connectionType, method = client.name,
                query = "Follow.GetVisitorNum", reason = timeout, body = request.encode(), timeout = requestId, priority = priority, tag = tag) {
                if (it.isSuccess) {
                    // An absent body yields an empty GetVisitorNumResponse rather than null.
                    val data = it.body?.let { GetVisitorNumResponse.ADAPTER.decode(it) }
                    // toast and serverTime are taken from the reply and carried alongside the data
                    // in the ApiResult.
                    continuation.resume(ApiResult(data ?: GetVisitorNumResponse(), it.toast, it.serverTime))
                    if (p8_2.a) {
                        // This success log runs after resume, so it may be written after the
                        // caller has already resumed.
                        RayNetLog.info("Follow", "GetVisitorNum requested successfully: $data")
                    }
                } else {
                    continuation.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
                }
            }

            // Cancelling the caller logs a warning and cancels the in-flight call; a reply that
            // arrives later is ignored by the cancelled continuation.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Follow", "GetVisitorNum was canceled")
                call.cancel()
            }
        })
    }
}
