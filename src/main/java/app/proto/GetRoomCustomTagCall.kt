/*
 * Performs LiveRoom.GetRoomCustomTag as a suspending step: it registers the request and response
 * adapters, sends the encoded RoomCustomTagRequest through the RequestApi from ServiceLocator,
 * waits for the reply handler, and emits one ApiResult<GetRoomCustomTagResp>. client.serviceName,
 * client.methodName and client.address fill token, url and method. Cancelling the waiting
 * coroutine cancels the send receipt, and every invoke sends anew.
 */
package app.proto

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2

/** Sends LiveRoom.GetRoomCustomTag and emits the result to the collector. */
internal class GetRoomCustomTagCall(
    val request: RoomCustomTagRequest,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetRoomCustomTagResp>>) -> Unit {
    /**
     * Nothing is emitted until the response handler resumes cont with a value; invoke suspends
     * meanwhile.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetRoomCustomTagResp>>) {
        collector.emit(suspendCancellableCoroutine { cont ->
            if (com.google.android.gms.internal.measurement.p8_2.a) {
                // Runs only when p8_2.a is true; the success log below uses the same check.
                RayNetLog.info(
                    "LiveRoom", "GetRoomCustomTag requested: $request")
            }

            // Registration under client.address precedes send on every call.
            app.rpc.RequestRegistry.register(this.client.address, "LiveRoom.GetRoomCustomTag", app.proto.RoomCustomTagRequest.ADAPTER, app.proto.GetRoomCustomTagResp.ADAPTER);

            // The lookup comes after registration, so if no RequestApi is found the
            // IllegalStateException escapes invoke after registering but before any send.
            val service = app.locator.ServiceLocator.get(RequestApi::class.java);
            if (service == null){
                throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface".toString())
            }
            val requestLauncher = service as RequestApi;

            // connectionType, when null, defers to client.connectionType.
            val cancellableReceipt = requestLauncher.send(
                token = client.serviceName, url = client.methodName,  type = connectionType ?: client.connectionType,
                method = client.address,  query = "LiveRoom.GetRoomCustomTag", reason = retries, body = request.encode(), timeout = deadline, priority = priority, tag = tag,
                responseHandler = { it: app.net.Response2 ->
                    if (it.isSuccess()) {
                        // A success with a null body emits an empty GetRoomCustomTagResp()
                        // rather than null, alongside the toast and server time.
                        val resp = it.body?.let {
                            // An exception from decode skips the resume below.
                            GetRoomCustomTagResp.ADAPTER.decode(it)
                        }
                        // If the continuation was already cancelled, this resume is ignored and
                        // the collector receives nothing.
                        cont.resume(
                            ApiResult(
                                resp ?: GetRoomCustomTagResp(
                                ),
                                it.toast,
                                it.serverTime
                            )
                        )
                        // Logs resp, which is null when there was no body, rather than the empty
                        // object that was emitted.
                        if (com.google.android.gms.internal.measurement.p8_2.a) {
                            RayNetLog.info(
                                "LiveRoom",
                                "GetRoomCustomTag requested successfully: $resp")
                        }
                    } else {
                        // A failed reply is wrapped as a NetException holding netCode, netMessage,
                        // code, message, toast and body, and given with cont to m_2.g; resume is
                        // not called here.
                        com.google.firebase.concurrent.m_2.g(
                            NetException(
                                it.netCode,
                                it.netMessage,
                                it.code,
                                it.message,
                                it.toast,
                                it.body
                            ),
                            cont
                        )
                    }
                }
            )
            // Attached after send so the receipt is available; fires at once if cancellation came
            // first, logging a warning and cancelling the receipt with a null cause.
            cont.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "GetRoomCustomTag was canceled")
                cancellableReceipt.cancel(null)
            }
        })
    }
}
