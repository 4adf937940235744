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
 * Sends one Game.HandleInvite call and emits its result. The session's host, path and tag become
 * the host, base URL and service name.
 */
class HandleInviteRequest(
    val request: HandleInviteRequest2,
    val client: FollowStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<HandleInviteResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<HandleInviteResp>>) {
        val result = suspendCancellableCoroutine<ApiResult<HandleInviteResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Game", "HandleInvite requested: $request")
            }
            RequestRegistry.register(client.host, "Game.HandleInvite", HandleInviteRequest2.ADAPTER, HandleInviteResp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Game.HandleInvite",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default HandleInviteResp.
                    val data = response.body?.let { HandleInviteResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: HandleInviteResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Game", "HandleInvite requested successfully: $data")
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
                RayNetLog.warn("Game", "HandleInvite was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
