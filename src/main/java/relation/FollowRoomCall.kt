/*
 * Sends a RoomFollow.FollowRoom request through the RequestApi found in ServiceLocator and emits
 * the reply to the collector passed to invoke. Each call first registers client.firstValue, the
 * query name and the FollowRoom adapters in RequestRegistry, then encodes the request and sends it
 * with the client's token and url values. The coroutine stays suspended until the send callback
 * runs. On success it resumes with an ApiResult. On failure the callback builds a NetException
 * from the response fields. Cancelling the caller cancels the send job.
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
 * Each constructor value is read anew on every invoke, so one instance can be invoked more than
 * once. Each run registers and sends again.
 */
public class FollowRoomCall(
    private val request: FollowRoomReq,
    private val client: RelationServiceFactory,
    private val connectionType: ConnectionType?,
    private val requestFlags: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<FollowRoomRsp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<FollowRoomRsp>>): Unit {
        // A failure before send, such as the missing-implementation exception, is thrown straight
        // out of invoke and nothing is emitted.
        val result = suspendCancellableCoroutine<ApiResult<FollowRoomRsp>> { cont ->
            if (p8_2.a) {
                RayNetLog.info("RoomFollow", "FollowRoom requested: ".plus(request))
            }
            // Registration comes before send, so the pairing of method and adapters exists by the
            // time the reply arrives.
            RequestRegistry.register(client.firstValue, "RoomFollow.FollowRoom", FollowRoomReq.ADAPTER, FollowRoomRsp.ADAPTER)
            val obj = ServiceLocator.get(RequestApi::class.java)
            if (obj == null) {
                // The error text is assembled around the RequestApi class and mentions the
                // interface that needs an implementation.
                throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
            }
            val requestApi = obj as RequestApi
            // A null connectionType falls back to the client's own.
            val job = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "RoomFollow.FollowRoom",
                reason = requestFlags,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) FollowRoomRsp.ADAPTER.decode(body) else null
                    // A success without a body is not treated as an error: ApiResult wraps an
                    // empty FollowRoomRsp() together with the response's toast and serverTime.
                    cont.resume(ApiResult(data ?: FollowRoomRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("RoomFollow", "FollowRoom requested successfully: ".plus(data))
                    }
                } else {
                    // The exception carries both the network-level fields and the server code,
                    // message, toast and raw body.
                    com.google.firebase.concurrent.m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        cont
                    )
                }
            }
            // Cancellation is logged as a warning and passes a null cause to job.cancel.
            cont.invokeOnCancellation {
                RayNetLog.warn("RoomFollow", "FollowRoom was canceled")
                job.cancel(null)
            }
        }
        // Exactly one emit per completed request.
        scope.emit(result)
    }
}
