/*
 * Sends the LiveRoom.DeleteRoomCustomTag request once per invoke and emits the outcome into a
 * FlowCollector as a single ApiResult. invoke suspends on a cancellable continuation: it registers
 * the adapters, obtains RequestApi from ServiceLocator and sends the encoded request. The send
 * callback then resumes the continuation with the decoded response or a NetException. Cancelling
 * the coroutine cancels the in-flight call, and the value is emitted only after resumption.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class DeleteRoomCustomTagCall(
    private val request: DeleteRoomCustomTagReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val sequence: Long?,
    private val priority: Priority?,
    private val traceTag: String?,
) : suspend (FlowCollector<ApiResult<DeleteRoomCustomTagResp>>) -> Unit {
    /**
     * If the continuation resumes with an exception, invoke throws it and nothing is emitted. emit
     * runs after the suspension ends, outside the network callback.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<DeleteRoomCustomTagResp>>) {
        return suspendCancellableCoroutine<ApiResult<DeleteRoomCustomTagResp>> { cont ->
            if (p8_2.a)
                RayNetLog.info("LiveRoom", "DeleteRoomCustomTag requested: $request")
            RequestRegistry.register(
                client.address,
                "LiveRoom.DeleteRoomCustomTag",
                DeleteRoomCustomTagReq.ADAPTER,
                DeleteRoomCustomTagResp.ADAPTER
            )
            // When no RequestApi is available this throws before anything is sent, and the
            // exception leaves invoke directly.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val call = (api as RequestApi).send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.DeleteRoomCustomTag",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = sequence,
                priority = priority,
                tag = traceTag,
            ) { response ->
                if (response.isSuccess) {
                    // A decode failure resumes with that exception and returns from the callback,
                    // so cont is never resumed a second time. A second resume would throw.
                    val result = try {
                        response.body?.let { DeleteRoomCustomTagResp.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        return@send
                    }
                    // An empty body on success becomes a default DeleteRoomCustomTagResp rather
                    // than null, while toast and serverTime still come from the response.
                    cont.resume(
                        ApiResult(
                            result ?: DeleteRoomCustomTagResp(),
                            response.toast,
                            response.serverTime
                        )
                    )
                    // This runs after resuming, and result is null here when the body was missing,
                    // even though the emitted value is a default instance.
                    if (p8_2.a)
                        RayNetLog.info(
                            "LiveRoom",
                            "DeleteRoomCustomTag requested successfully: $result"
                        )
                } else {
                    // Any non-success response becomes a NetException that carries the net-level
                    // and server-level codes and messages, the toast and the raw body.
                    cont.resumeWithException(
                        NetException(
                            response.netCode,
                            response.netMessage,
                            response.code,
                            response.message,
                            response.toast,
                            response.body
                        )
                    )
                }
            }
            // The warning is logged whether or not p8_2.a is set. A resume that arrives after
            // cancellation is ignored by the continuation.
            cont.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "DeleteRoomCustomTag was canceled")
                call.cancel(null)
            }
        }.let { collector.emit(it) }
    }
    }
