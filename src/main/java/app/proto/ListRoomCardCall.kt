/*
 * Wraps one RoomList.ListRoomCard remote call as a suspending function that a flow builder can
 * run, emitting an ApiResult to the collector once the continuation resumes. invoke suspends in a
 * cancellable continuation, registers the method's adapters, looks up the RequestApi service and
 * sends the encoded request using the client's values and the per-call options. The response
 * callback either resumes with the decoded reply or hands a NetException to m_2.g. Cancelling the
 * coroutine cancels the pending call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationServiceFactory

/** Sends RoomList.ListRoomCard and emits the reply to the collector. */
class ListRoomCardCall(
    val request: ListRoomCardReq,
    val client: RelationServiceFactory,
    val connection: ConnectionType?,
    val retryCount: Int,
    val timeoutMillis: Long?,
    val priority: Priority?,
    val traceTag: String?
) : suspend (FlowCollector<ApiResult<ListRoomCardRsp>>) -> Unit {
    /**
     * emit runs only after the response callback resumes the continuation, so the collector
     * receives nothing while the request is in flight.
     */
    override suspend fun invoke(scope: FlowCollector<ApiResult<ListRoomCardRsp>>) {
        scope.emit(suspendCancellableCoroutine { callback ->
            if (p8_2.a) {
                RayNetLog.info("RoomList", "ListRoomCard requested: $request")
            }
            // Registration happens each time, before sending. It maps the method name to its
            // request and reply adapters for client.firstValue.
            RequestRegistry.register(
                client.firstValue,
                "RoomList.ListRoomCard",
                ListRoomCardReq.ADAPTER,
                ListRoomCardRsp.ADAPTER
            )
            // If no RequestApi implementation is registered, an IllegalStateException is thrown
            // inside the suspending block, before any request is sent.
            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
                )
            // A null connection falls back to client.connectionType, and retryCount is passed as
            // reason.
            val call = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                method = client.firstValue,
                query = "RoomList.ListRoomCard",
                reason = retryCount,
                body = request.encode(),
                type = connection ?: client.connectionType,
                timeout = timeoutMillis,
                priority = priority,
                tag = traceTag
            ) {
                if (it.isSuccess) {
                    // A success without a body still resumes, with an empty ListRoomCardRsp, so
                    // the ApiResult's reply is never null.
                    val reply = it.body?.let(ListRoomCardRsp.ADAPTER::decode)
                    callback.resume(
                        ApiResult(
                            reply ?: ListRoomCardRsp(),
                            it.toast,
                            it.serverTime
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.info("RoomList", "ListRoomCard requested successfully: $reply")
                    }
                } else {
                    // The failure's net code and message, code, message, toast and body go into a
                    // NetException, which is passed to m_2.g together with the continuation.
                    m_2.g(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body), callback)
                }
            }
            // This is registered after send returns, so call already exists when the handler runs;
            // cancellation logs a warning and cancels that call.
            callback.invokeOnCancellation {
                RayNetLog.warn("RoomList", "ListRoomCard was canceled")
                call.cancel(null)
            }
        })
    }
}
