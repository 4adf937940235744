/*
 * Runs one FakeCall.FakeCallEnd remote call and emits its outcome as an ApiResult to a flow
 * collector. Invoking the object registers the request and response adapters under the client's
 * host, then looks up RequestApi. It sends the encoded request and suspends until the send
 * callback resumes the coroutine. A failed response is wrapped in a NetException and passed with
 * the continuation to m_2.g. Cancelling the waiting coroutine cancels the handle returned by send.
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

/**
 * Every constructor argument is forwarded to RequestApi.send: connectionType overrides the
 * client's own only when not null, while reason, timeout, priority and tag pass through unchanged;
 * client supplies host, path and token.
 */
class FakeCallEndCall(
    val request: FakeCallEndReq,
    val client: FollowStubV2,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<FakeCallEndResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<FakeCallEndResp>>) {
        // The block runs at once when invoke suspends, and the coroutine stays suspended until the
        // send callback resumes it or the caller is cancelled.
        val result = suspendCancellableCoroutine<ApiResult<FakeCallEndResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("FakeCall", "FakeCallEnd requested: $request")
            }
            // Registration runs before send on every invocation, so the pairing of this method
            // name with its adapters is recorded before the request leaves.
            RequestRegistry.register(client.host, "FakeCall.FakeCallEnd", FakeCallEndReq.ADAPTER, FakeCallEndResp.ADAPTER)
            // A missing RequestApi throws IllegalStateException inside the block, so invoke fails
            // before anything is sent.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "FakeCall.FakeCallEnd",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default FakeCallEndResp.
                    val data = response.body?.let { FakeCallEndResp.ADAPTER.decode(it) }
                    // The log below prints data as decoded, so it shows null for an absent body
                    // even though the caller received a default FakeCallEndResp.
                    continuation.resume(ApiResult(data ?: FakeCallEndResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("FakeCall", "FakeCallEnd requested successfully: $data")
                    }
                } else {
                    // Every failure field of the response, including the raw body, is copied into
                    // the NetException.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("FakeCall", "FakeCallEnd was canceled")
                handle.cancel(null)
            }
        }
        // Emission waits for the suspended block to produce a value, so each invocation emits at
        // most one result.
        collector.emit(result)
    }
}
