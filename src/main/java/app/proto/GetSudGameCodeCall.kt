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

/** 获取 sud 游戏码：请求 Game.GetSudGameCode，并把结果发送给收集器 */
class GetSudGameCodeCall(
    val request: GetSudGameCodeReq,
    val client: FollowStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetSudGameCodeRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetSudGameCodeRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetSudGameCodeRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Game", "GetSudGameCode requested: $request")
            }
            RequestRegistry.register(client.host, "Game.GetSudGameCode", GetSudGameCodeReq.ADAPTER, GetSudGameCodeRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Game.GetSudGameCode",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetSudGameCodeRsp.
                    val data = response.body?.let { GetSudGameCodeRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetSudGameCodeRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Game", "GetSudGameCode requested successfully: $data")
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
                RayNetLog.warn("Game", "GetSudGameCode was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
