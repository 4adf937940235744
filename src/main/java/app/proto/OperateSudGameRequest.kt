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
 * Each collection of this cold Flow sends a new OperateSudGame request and emits one ApiResult. A
 * response that is not a success fails the flow with NetException.
 */
class OperateSudGameRequest(
    val request: OperateSudGameReq,
    val client: FollowStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<OperateSudGameRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<OperateSudGameRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<OperateSudGameRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Game", "OperateSudGame requested: $request")
            }
            RequestRegistry.register(client.host, "Game.OperateSudGame", OperateSudGameReq.ADAPTER, OperateSudGameRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Game.OperateSudGame",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default OperateSudGameRsp.
                    val data = response.body?.let { OperateSudGameRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: OperateSudGameRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Game", "OperateSudGame requested successfully: $data")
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
                RayNetLog.warn("Game", "OperateSudGame was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
