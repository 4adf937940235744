/*
 * Runs a single LiveRoom.UnlockSeat request as a suspending function a flow builder can invoke,
 * emitting an ApiResult to the collector when the continuation resumes. On each invoke it
 * registers the request and reply adapters, looks up RequestApi, encodes the request and sends it
 * with values from the BizRpcClient and the per-call options. The response callback either resumes
 * with the decoded reply or passes a NetException and the continuation to m_2.g. Coroutine
 * cancellation is forwarded to the returned call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sends LiveRoom.UnlockSeat and emits the reply to the collector. */
class UnlockSeatCall(
    val request: UnlockSeatReq,
    val client: BizRpcClient,
    val connection: ConnectionType?,
    val retryCount: Int,
    val timeoutMillis: Long?,
    val priority: Priority?,
    val traceTag: String?
) : suspend (FlowCollector<ApiResult<UnlockSeatRsp>>) -> Unit {
    /**
     * The collector's emit waits on the continuation, so it runs only after the send callback
     * resumes it.
     */
    override suspend fun invoke(scope: FlowCollector<ApiResult<UnlockSeatRsp>>) {
        scope.emit(suspendCancellableCoroutine { callback ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "UnlockSeat requested: $request")
            }
            // Runs on every invocation before sending. It registers this method's request and
            // reply adapters under client.address.
            RequestRegistry.register(
                client.address,
                "LiveRoom.UnlockSeat",
                UnlockSeatReq.ADAPTER,
                UnlockSeatRsp.ADAPTER
            )
            // Throws IllegalStateException when no RequestApi implementation is available, before
            // the request is encoded or sent.
            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
                )
            // Per-call connection wins over client.connectionType when non-null; retryCount
            // travels as reason.
            val call = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                method = client.address,
                query = "LiveRoom.UnlockSeat",
                reason = retryCount,
                body = request.encode(),
                type = connection ?: client.connectionType,
                timeout = timeoutMillis,
                priority = priority,
                tag = traceTag
            ) {
                if (it.isSuccess) {
                    // A missing body yields reply == null, and the result falls back to
                    // UnlockSeatRsp(), so the ApiResult always holds a reply object.
                    val reply = it.body?.let(UnlockSeatRsp.ADAPTER::decode)
                    callback.resume(
                        ApiResult(
                            reply ?: UnlockSeatRsp(),
                            it.toast,
                            it.serverTime
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "UnlockSeat requested successfully: $reply")
                    }
                } else {
                    // On failure the response's codes, messages, toast and body are packed into a
                    // NetException, which is handed to m_2.g along with the continuation.
                    m_2.g(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body), callback)
                }
            }
            // Set up after send so call exists; when the coroutine is cancelled, a warning is
            // logged and the network call is cancelled with a null cause.
            callback.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "UnlockSeat was canceled")
                call.cancel(null)
            }
        })
    }
}
