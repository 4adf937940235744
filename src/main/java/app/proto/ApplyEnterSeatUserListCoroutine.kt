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

/** Sends "LiveRoom.ApplyEnterSeatUserList" and emits the decoded response. */
class ApplyEnterSeatUserListCoroutine(
    val request: ApplyEnterSeatUserListReq,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<ApplyEnterSeatUserListRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ApplyEnterSeatUserListRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<ApplyEnterSeatUserListRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "ApplyEnterSeatUserList requested: $request")
            }
            RequestRegistry.register(client.address, "LiveRoom.ApplyEnterSeatUserList", ApplyEnterSeatUserListReq.ADAPTER, ApplyEnterSeatUserListRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.ApplyEnterSeatUserList",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default ApplyEnterSeatUserListRsp.
                    val data = response.body?.let { ApplyEnterSeatUserListRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: ApplyEnterSeatUserListRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "ApplyEnterSeatUserList requested successfully: $data")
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
                RayNetLog.warn("LiveRoom", "ApplyEnterSeatUserList was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
