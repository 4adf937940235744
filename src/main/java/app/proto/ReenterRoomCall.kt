/*
 * Makes one LiveRoom.Reenter remote call as a suspending block that hands the outcome to a
 * FlowCollector. Each invoke registers the ReenterRoomRequest and ReenterRoomResponse adapters,
 * looks up RequestApi, sends the encoded request and suspends until the response handler runs. A
 * successful reply is decoded into an ApiResult and emitted once. An unsuccessful reply becomes a
 * NetException passed with the continuation to m_2.g. Cancelling the waiting coroutine also
 * cancels the outgoing call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority

/**
 * An instance has the shape of a suspend FlowCollector block, so it can be given to the flow
 * builder. When connectionType is null, the session's connection type is used.
 */
class ReenterRoomCall(
    val request: ReenterRoomRequest,
    val session: BizRpcClient,
    val connectionType: com.live.darling.libs.raynet.base.publish.ConnectionType?,
    val timeout: kotlin.Int,
    val tag: kotlin.Long?,
    val priority: Priority?,
    val traceId: String?
) : suspend (FlowCollector<ApiResult<ReenterRoomResponse>>) -> Unit {
    // Sends the request, waits for the decoded response and emits it to the collector.
    override suspend fun invoke(collector: FlowCollector<ApiResult<ReenterRoomResponse>>): Unit = with(collector) {
        // The collector sees a value only after this continuation is resumed, and a call cancelled
        // during the wait emits nothing.
        val result = suspendCancellableCoroutine<ApiResult<app.proto.ReenterRoomResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "Reenter requested: $request")
            }
            RequestRegistry.register(
                session.address,
                "LiveRoom.Reenter",
                app.proto.ReenterRoomRequest.ADAPTER,
                app.proto.ReenterRoomResponse.ADAPTER
            )
            // If ServiceLocator has no RequestApi, the IllegalStateException leaves invoke before
            // any send.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            val requestApi = service as RequestApi
            val callHandle = requestApi.send(
                token = session.serviceName,
                url = session.methodName,
                type = connectionType ?: session.connectionType,
                method = session.address,
                query = "LiveRoom.Reenter",
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = { response ->
                    if (response.isSuccess()) {
                        val payload = response.body
                        // Example: a success with a null body gives data null, and the result
                        // falls back to a default ReenterRoomResponse() with the toast and server
                        // time.
                        val data = if (payload != null) app.proto.ReenterRoomResponse.ADAPTER.decode(payload) else null
                        continuation.resume(
                            ApiResult(
                                data ?: app.proto.ReenterRoomResponse(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // Because data is printed here, a reply with no body logs null rather than
                        // the default response.
                        if (p8_2.a) {
                            RayNetLog.info("LiveRoom", "Reenter requested successfully: $data")
                        }
                    } else {
                        m_2.g(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            ),
                            continuation
                        )
                    }
                }
            )
            // When the waiting coroutine is cancelled, a warning is logged and cancel(null) is
            // called on the handle that send returned.
            continuation.invokeOnCancellation { t ->
                RayNetLog.warn("LiveRoom", "Reenter was canceled")
                callHandle.cancel(null)
            }
        }
        emit(result)
    }
}
