/*
 * Runs the LiveRoom.SetRoomName RPC as a suspend function that a flow builder can invoke with its
 * collector. Each invoke registers the adapter pair for the path, encodes the request with Wire
 * and sends it through the RequestApi taken from ServiceLocator. It then waits, cancellably, for
 * the response callback. The callback either resumes with an ApiResult holding the decoded
 * response, which is emitted once, or resumes with a NetException that escapes invoke. If the
 * waiting coroutine is cancelled, the send handle is cancelled as well.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * Invocation function for LiveRoom.SetRoomName; emits the result to the collector.
 */
class SetRoomNameCall(
    private val request: SetRoomNameReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val targetId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<SetRoomNameRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<SetRoomNameRsp>>) {
        // The coroutine stays suspended here until the response handler resumes it or the caller
        // cancels.
        val validData = suspendCancellableCoroutine<ApiResult<SetRoomNameRsp>> { continuation ->
            if (p8_2.a) {
                // The request is logged in full through its toString, only when the p8_2.a flag is
                // set.
                RayNetLog.info("LiveRoom", "SetRoomName requested: $request")
            }
        
            val path = "LiveRoom.SetRoomName"
        
            // Register the serialization/deserialization protocol information for this interface
            RequestRegistry.register(
                client.address,
                path,
                SetRoomNameReq.Companion.ADAPTER,
                SetRoomNameRsp.Companion.ADAPTER
            )

            // A missing RequestApi implementation throws before any request is built or sent.
            val apiInterface = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
        
            // Serialize the request body using Wire
            val req2 = request.encode()
        
            // connectionType, when given, overrides client.connectionType for this call only.
            val testCase = apiInterface.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = path,
                reason = timeout,
                body = req2,
                timeout = targetId,
                priority = priority,
                tag = traceId,
                responseHandler = { completion ->
                    if (completion.isSuccess()) {
                        // Decode the response body using Wire
                        val validData = completion.body?.let { SetRoomNameRsp.Companion.ADAPTER.decode(it) }
                        // A success without a body falls back to an empty SetRoomNameRsp, so the
                        // result never holds null.
                        val apiResult = ApiResult(
                            (validData ?: SetRoomNameRsp()),
                            completion.toast,
                            completion.serverTime
                        )
                        // The resume comes before the success log, so the log line may be written
                        // after the caller has continued.
                        continuation.resume(apiResult)
                        if (p8_2.a) {
                            RayNetLog.info("LiveRoom", "SetRoomName requested successfully: $validData")
                        }
                    } else {
                        // Error details and the raw body travel in the exception, which surfaces
                        // at the suspension point of invoke.
                        continuation.resumeWithException(
                            NetException(
                                completion.netCode,
                                completion.netMessage,
                                completion.code,
                                completion.message,
                                completion.toast,
                                completion.body
                            )
                        )
                    }
                }
            )
            // Cancellation is logged without the flag check and forwards to the handle that send
            // returned.
            continuation.invokeOnCancellation {
                RayNetLog.info("LiveRoom", "SetRoomName was canceled")
                testCase.cancel(null)
            }
        }
        // The emit happens only after a successful resume, once per invoke, in the collector's
        // coroutine.
        collector.emit(validData)
    }
}
