package account2

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.proto.NoticeStub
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

class RandomNicknameRequest(
    val request: GetRandomNicknameReq,
    val client: NoticeStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetRandomNicknameRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetRandomNicknameRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetRandomNicknameRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("User", "GetRandomNickname requested: $request")
            }
            RequestRegistry.register(client.host, "User.GetRandomNickname", GetRandomNicknameReq.ADAPTER, GetRandomNicknameRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "User.GetRandomNickname",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetRandomNicknameRsp.
                    val data = response.body?.let { GetRandomNicknameRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetRandomNicknameRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("User", "GetRandomNickname requested successfully: $data")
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
                RayNetLog.warn("User", "GetRandomNickname was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
