package relation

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
 * Unlike the RoomFollow calls, this call uses RelationRequestFactory and the "UserFollow" service
 * name and log tag.
 */
class CheckIsFollowCall(
    val request: CheckIsFollowReq,
    val client: RelationRequestFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<CheckIsFollowRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<CheckIsFollowRsp>>) {
        val result = suspendCancellableCoroutine<ApiResult<CheckIsFollowRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("UserFollow", "CheckIsFollow requested: $request")
            }
            RequestRegistry.register(client.firstValue, "UserFollow.CheckIsFollow", CheckIsFollowReq.ADAPTER, CheckIsFollowRsp.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "UserFollow.CheckIsFollow",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default CheckIsFollowRsp.
                    val data = response.body?.let { CheckIsFollowRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: CheckIsFollowRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("UserFollow", "CheckIsFollow requested successfully: $data")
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
                RayNetLog.warn("UserFollow", "CheckIsFollow was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
