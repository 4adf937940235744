/*
 * Runs one FakeCall.FakeCallTick request as a suspend function that a flow builder can invoke with
 * its collector. It registers the request and response adapters, fetches the RequestApi from
 * ServiceLocator, sends the encoded request and suspends until the send callback fires. A
 * successful response is decoded and emitted once. A failure is wrapped in a NetException and
 * handed, together with the continuation, to m_2.g.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class FakeCallTickCall(
    val request: FakeCallTickReq,
    val client: FollowStubV2,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<FakeCallTickResp2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<FakeCallTickResp2>>) {
        val result = suspendCancellableCoroutine<ApiResult<FakeCallTickResp2>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("FakeCall", "FakeCallTick requested: $request")
            }
            // Registration runs on every invocation before the send, keyed by client.host and the
            // same query string the send uses.
            RequestRegistry.register(client.host, "FakeCall.FakeCallTick", FakeCallTickReq.ADAPTER, FakeCallTickResp2.ADAPTER)
            // A missing RequestApi throws from inside the suspend block, so invoke fails before
            // anything is sent or emitted.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A null connectionType falls back to the client's own type, while timeout, priority
            // and tag pass through unchanged, null included.
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "FakeCall.FakeCallTick",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default FakeCallTickResp2.
                    val data = response.body?.let { FakeCallTickResp2.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: FakeCallTickResp2(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("FakeCall", "FakeCallTick requested successfully: $data")
                    }
                } else {
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("FakeCall", "FakeCallTick was canceled")
                handle.cancel(null)
            }
        }
        // This runs only after the continuation resumes with a value; on cancellation the suspend
        // call throws and nothing is emitted.
        collector.emit(result)
    }
}
