/*
 * Fetches RoomFollow.GetRoomFansIDs results as a one-shot step of a flow. invoke wraps the
 * callback-based RequestApi.send in suspendCancellableCoroutine: it logs the request, registers
 * the GetRoomFansIDs adapters against client.firstValue, sends the encoded request and waits. The
 * response callback decodes the body or reports a NetException. The resumed value is then emitted
 * to the collector. The send job is tied to coroutine cancellation.
 */
package relation

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi

/**
 * The client supplies the token, url, method and default connection type. The other arguments only
 * tune this one send.
 */
public class GetRoomFansIdsCall(
    private val request: GetRoomFansIDsReq,
    private val client: RelationServiceFactory,
    private val connectionType: ConnectionType?,
    private val requestFlags: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetRoomFansIDsRsp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<GetRoomFansIDsRsp>>) {
        // The coroutine suspends here until the send callback resumes cont.
        val result = suspendCancellableCoroutine<ApiResult<GetRoomFansIDsRsp>> { cont ->
            if (p8_2.a) {
                RayNetLog.info("RoomFollow", "GetRoomFansIDs requested: ".plus(request))
            }
            // Registration is repeated on each invoke and always uses the same query string as the
            // send below.
            RequestRegistry.register(client.firstValue, "RoomFollow.GetRoomFansIDs", GetRoomFansIDsReq.ADAPTER, GetRoomFansIDsRsp.ADAPTER)
            val obj = ServiceLocator.get(RequestApi::class.java)
            if (obj == null) {
                // This fails before any network work when no RequestApi implementation is
                // registered in ServiceLocator.
                throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
            }
            val requestApi = obj as RequestApi
            // requestFlags goes out as the reason argument. timeoutMillis, priority and tag may be
            // null and are passed through unchanged.
            val job = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "RoomFollow.GetRoomFansIDs",
                reason = requestFlags,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) GetRoomFansIDsRsp.ADAPTER.decode(body) else null
                    // For example, a success with body == null resumes with
                    // ApiResult(GetRoomFansIDsRsp(), toast, serverTime), so the caller never
                    // receives a null payload.
                    cont.resume(ApiResult(data ?: GetRoomFansIDsRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("RoomFollow", "GetRoomFansIDs requested successfully: ".plus(data))
                    }
                } else {
                    // The failure branch passes the built NetException and the continuation on
                    // together.
                    com.google.firebase.concurrent.m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        cont
                    )
                }
            }
            // This links coroutine cancellation to the network job, so a cancelled caller does not
            // leave the send running.
            cont.invokeOnCancellation {
                RayNetLog.warn("RoomFollow", "GetRoomFansIDs was canceled")
                job.cancel(null)
            }
        }
        // Emission happens outside the suspending block, on the collector's coroutine.
        scope.emit(result)
    }
}
