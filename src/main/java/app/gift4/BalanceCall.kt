/*
 * Performs one Wallet.GetBalance call for each invocation. It suspends until the RequestApi
 * callback reports back, then emits the wrapped result to the collector. The request is sent with
 * the client's token, path and host, and the per-call connection type, timeout, priority and tag
 * override the defaults. On cancellation, the handle returned by send is cancelled.
 */
package app.gift4

import app.lifecycle.RayNetLog
import app.proto.FollowStubV2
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
 * Cold Flow around Wallet.GetBalance (the service named as its ServiceHost, like Gift.* and FakeCall.*).
 * Every collection sends a fresh request, and a success emits one ApiResult.
 */
class BalanceCall(
    val request: GetBalanceRequest,
    val client: FollowStubV2,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetBalanceResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetBalanceResponse>>) {
        // Suspends here until the response callback resumes the continuation or passes it on with
        // a NetException.
        val result = suspendCancellableCoroutine<ApiResult<GetBalanceResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Wallet", "GetBalance requested: $request")
            }
            // Runs on every invocation and passes the host, the method name and both Wire adapters
            // before the request is sent.
            RequestRegistry.register(client.host, "Wallet.GetBalance", GetBalanceRequest.ADAPTER, GetBalanceResponse.ADAPTER)
            // If no RequestApi is registered, the IllegalStateException propagates out of the
            // suspension to the collector, and nothing is sent.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A null connectionType falls back to the client's own type. A null timeout, priority
            // or tag is passed through unchanged.
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Wallet.GetBalance",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetBalanceResponse.
                    val data = response.body?.let { GetBalanceResponse.ADAPTER.decode(it) }
                    // Resumes before logging. With an empty body, data is null, so the result
                    // holds a default GetBalanceResponse while the log below prints null.
                    continuation.resume(ApiResult(data ?: GetBalanceResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Wallet", "GetBalance requested successfully: $data")
                    }
                } else {
                    // The NetException carries both the network-level code and message and the
                    // server-level code, message, toast and body.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Wallet", "GetBalance was canceled")
                // A null cause is passed, so cancellation carries no specific reason to the
                // request layer.
                handle.cancel(null)
            }
        }
        // Emits only after a successful resume, on the collecting coroutine, and at most once per
        // invocation.
        collector.emit(result)
    }
}
