/*
 * Wraps one MyRoom RPC as a suspend function that a flow builder can run. Invoking it sends the
 * encoded MyRoomReq, suspends until the response handler fires, and emits a single ApiResult to
 * the collector. Before sending, it registers the method's request and response adapters and looks
 * up the RequestApi implementation, throwing if none is registered. Per-call settings such as
 * connection type, priority and trace id come from the constructor, and the client's connection
 * type is used when none is given.
 */
package app.proto

import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RequestMyRoom(
    private val request: MyRoomReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val retryCount: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val traceId: String?,
) : suspend (FlowCollector<ApiResult<MyRoomResponse>>) -> Unit {
    /**
     * Sends the MyRoom request and emits its result to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<MyRoomResponse>>): Unit = with(collector) {
        // The callback-based send is bridged into a coroutine here, and the coroutine resumes
        // either with a result or with a NetException.
        val result: ApiResult<MyRoomResponse> = suspendCancellableCoroutine { cont ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "MyRoom requested: $request")
            }

            RequestRegistry.register(client.address, "LiveRoom.MyRoom", MyRoomReq.ADAPTER, MyRoomResponse.ADAPTER)
            // When no RequestApi is registered, this throws IllegalStateException inside the
            // suspend block, so the flow fails before anything is sent.
            val impl = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val service = impl as RequestApi
            val requestHandle = service.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.MyRoom",
                reason = retryCount,
                body = request.encode(),
                timeout = requestId,
                priority = priority,
                tag = traceId,
                responseHandler = { protoResponse ->
                    if (protoResponse.isSuccess()) {
                        // A success with a null body still resumes, using a default-constructed
                        // MyRoomResponse.
                        val data = protoResponse.body?.let { MyRoomResponse.ADAPTER.decode(it) }

                        cont.resume(ApiResult(data ?: MyRoomResponse(), protoResponse.toast, protoResponse.serverTime))

                        if (p8_2.a) {
                            RayNetLog.info("LiveRoom", "MyRoom requested successfully: $data")
                        }
                    }
                    else {
                        // A failure resumes by throwing NetException, which carries the network
                        // and business codes and the raw body, so emit is never reached.
                        cont.resumeWithException(
                            NetException(
                                netCode = protoResponse.netCode,
                                netMessage = protoResponse.netMessage,
                                code = protoResponse.code,
                                bizMessage = protoResponse.message,
                                toast = protoResponse.toast,
                                extraData = protoResponse.body
                            )
                        )
                    }
                }
            )
            // Cancelling the waiting coroutine also cancels the in-flight request through its
            // handle.
            cont.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "MyRoom was canceled")
                requestHandle.cancel()
            }
        }
        emit(result)
    }
}
