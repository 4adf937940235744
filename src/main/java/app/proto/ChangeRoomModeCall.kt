/*
 * Runs one LiveRoom.ChangeRoomMode remote call as a suspending block that delivers its outcome to
 * a FlowCollector. Each invocation registers the request and response adapters, fetches the
 * RequestApi service, sends the encoded ChangeRoomModeReq, and then suspends until the response
 * handler answers. A successful reply is decoded, wrapped in an ApiResult and emitted once. A
 * failed reply is turned into a NetException and passed to m_2.g together with the continuation.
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
 * Its supertype is a suspend function that takes a FlowCollector, which is the same shape as the
 * block the kotlinx.coroutines flow builder takes. A null connectionType defers to the session's
 * own connection type.
 */
class ChangeRoomModeCall(
    val request: app.proto.ChangeRoomModeReq,
    val session: BizRpcClient,
    val connectionType: com.live.darling.libs.raynet.base.publish.ConnectionType?,
    val timeout: kotlin.Int,
    val tag: kotlin.Long?,
    val priority: Priority?,
    val traceId: String?
) : suspend (FlowCollector<ApiResult<ChangeRoomModeRsp2>>) -> Unit {
    // Sends the request, waits for the decoded response and emits it to the collector.
    override suspend fun invoke(collector: FlowCollector<ApiResult<ChangeRoomModeRsp2>>): Unit = with(collector) {
        // emit below runs only after this continuation has been resumed, so a call that is
        // cancelled while it waits emits nothing.
        val result = suspendCancellableCoroutine<ApiResult<app.proto.ChangeRoomModeRsp2>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "ChangeRoomMode requested: $request")
            }
            RequestRegistry.register(
                session.address,
                "LiveRoom.ChangeRoomMode",
                app.proto.ChangeRoomModeReq.ADAPTER,
                app.proto.ChangeRoomModeRsp2.ADAPTER
            )
            // If no RequestApi is registered, the IllegalStateException propagates out of invoke
            // before anything is sent or emitted.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            val requestApi = service as RequestApi
            val callHandle = requestApi.send(
                token = session.serviceName,
                url = session.methodName,
                type = connectionType ?: session.connectionType,
                method = session.address,
                query = "LiveRoom.ChangeRoomMode",
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = { response ->
                    if (response.isSuccess()) {
                        val payload = response.body
                        // Example: a success whose body is null gives data null, so the result
                        // carries a default ChangeRoomModeRsp2() along with the toast and server
                        // time.
                        val data = if (payload != null) app.proto.ChangeRoomModeRsp2.ADAPTER.decode(payload) else null
                        continuation.resume(
                            ApiResult(
                                data ?: app.proto.ChangeRoomModeRsp2(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // This logs data rather than the result, so a reply without a body logs
                        // null, not the default object placed in the result.
                        if (p8_2.a) {
                            RayNetLog.info("LiveRoom", "ChangeRoomMode requested successfully: $data")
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
            // When the suspended coroutine is cancelled, a warning is logged and the network call
            // handle is cancelled with a null cause.
            continuation.invokeOnCancellation { t ->
                RayNetLog.warn("LiveRoom", "ChangeRoomMode was canceled")
                callHandle.cancel(null)
            }
        }
        emit(result)
    }
}
