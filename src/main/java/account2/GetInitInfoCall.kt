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

/** Flow body that sends the User.GetInitInfo request and emits its result. */
class GetInitInfoCall(
    val request: GetInitInfoReq,
    val client: NoticeStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetInitInfoRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetInitInfoRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<GetInitInfoRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("User", "GetInitInfo requested: $request")
            }
            RequestRegistry.register(client.host, "User.GetInitInfo", GetInitInfoReq.ADAPTER, GetInitInfoRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "User.GetInitInfo",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default GetInitInfoRsp.
                    val data = response.body?.let { GetInitInfoRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: GetInitInfoRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("User", "GetInitInfo requested successfully: $data")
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
                RayNetLog.warn("User", "GetInitInfo was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
