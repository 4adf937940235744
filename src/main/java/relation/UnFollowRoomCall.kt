/*
 * Performs RoomFollow.UnFollowRoom as a suspending flow body. A call registers the UnFollowRoom
 * request and response adapters, resolves RequestApi from ServiceLocator and sends the encoded
 * UnFollowRoomRequest using token, url and method values from the client. The send callback either
 * decodes an UnFollowRoomResponse and resumes the suspended coroutine, or wraps the failure fields
 * in a NetException. The resumed ApiResult is the only value emitted to the collector. Cancelling
 * the coroutine cancels the send job.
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
 * The request and the client are fixed at construction. connectionType, timeoutMillis, priority
 * and tag may be null, and only connectionType is given a fallback.
 */
public class UnFollowRoomCall(
    private val request: UnFollowRoomRequest,
    private val client: RelationServiceFactory,
    private val connectionType: ConnectionType?,
    private val requestFlags: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<UnFollowRoomResponse>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<UnFollowRoomResponse>>): Unit {
        // suspendCancellableCoroutine bridges the callback API: invoke returns nothing until cont
        // is resumed.
        val result = suspendCancellableCoroutine<ApiResult<UnFollowRoomResponse>> { cont ->
            if (p8_2.a) {
                RayNetLog.info("RoomFollow", "UnFollowRoom requested: ".plus(request))
            }
            // The registry gets client.firstValue, the query name and both adapters before the
            // request leaves.
            RequestRegistry.register(client.firstValue, "RoomFollow.UnFollowRoom", UnFollowRoomRequest.ADAPTER, UnFollowRoomResponse.ADAPTER)
            val obj = ServiceLocator.get(RequestApi::class.java)
            if (obj == null) {
                // A missing RequestApi binding throws here, so nothing is sent and nothing is
                // emitted.
                throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
            }
            val requestApi = obj as RequestApi
            val job = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "RoomFollow.UnFollowRoom",
                reason = requestFlags,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) UnFollowRoomResponse.ADAPTER.decode(body) else null
                    // The result is resumed before the success log runs. An absent body gives an
                    // empty UnFollowRoomResponse() in the result but null in the log.
                    cont.resume(ApiResult(data ?: UnFollowRoomResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("RoomFollow", "UnFollowRoom requested successfully: ".plus(data))
                    }
                } else {
                    // Response codes, messages, toast and body all go into the NetException.
                    com.google.firebase.concurrent.m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        cont
                    )
                }
            }
            // The handler needs job, so it can only be attached after send returns.
            cont.invokeOnCancellation {
                RayNetLog.warn("RoomFollow", "UnFollowRoom was canceled")
                job.cancel(null)
            }
        }
        // One ApiResult is emitted after the suspension completes with a value.
        scope.emit(result)
    }
}
