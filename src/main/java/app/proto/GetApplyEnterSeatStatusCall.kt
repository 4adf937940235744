/*
 * Wraps one LiveRoom.GetApplyEnterSeatStatus RPC as a suspend function that a flow builder runs
 * against its collector. invoke registers the request and response adapters for the path, encodes
 * the request, and passes it to the RequestApi implementation found through ServiceLocator. It
 * then suspends until the response handler resumes the continuation. A successful completion is
 * decoded, wrapped in ApiResult and emitted once, while a failed one resumes with NetException,
 * which is thrown out of invoke instead of being emitted. Cancelling the coroutine also cancels
 * the pending send.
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
 * Invocation function for LiveRoom.GetApplyEnterSeatStatus; emits the result to the collector.
 */
class GetApplyEnterSeatStatusCall(
    private val request: GetApplyEnterSeatStatusReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val targetId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<GetApplyEnterSeatStatusRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetApplyEnterSeatStatusRsp>>) {
        // suspendCancellableCoroutine turns the callback-based send into a suspending call, and
        // the value only exists once the handler resumes.
        val validData = suspendCancellableCoroutine<ApiResult<GetApplyEnterSeatStatusRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "GetApplyEnterSeatStatus requested: $request")
            }
        
            val path = "LiveRoom.GetApplyEnterSeatStatus"
        
            // Register the serialization/deserialization protocol information for this interface
            RequestRegistry.register(
                client.address,
                path,
                GetApplyEnterSeatStatusReq.Companion.ADAPTER,
                GetApplyEnterSeatStatusRsp.Companion.ADAPTER
            )

            // When no RequestApi is registered this throws inside the suspend block, so invoke
            // fails before anything is sent.
            val apiInterface = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
        
            // Serialize the request body using Wire
            val req2 = request.encode()
        
            // A non-null connectionType replaces the client's own connection type for this call
            // only.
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
                        val validData = completion.body?.let { GetApplyEnterSeatStatusRsp.Companion.ADAPTER.decode(it) }
                        // A missing body yields a default GetApplyEnterSeatStatusRsp, so a
                        // successful result always carries a non-null message.
                        val apiResult = ApiResult(
                            (validData ?: GetApplyEnterSeatStatusRsp()),
                            completion.toast,
                            completion.serverTime
                        )
                        // The resume happens before the success log, so the caller may already be
                        // running when that log line is written.
                        continuation.resume(apiResult)
                        if (p8_2.a) {
                            RayNetLog.info("LiveRoom", "GetApplyEnterSeatStatus requested successfully: $validData")
                        }
                    } else {
                        // Every error detail from the completion, including the raw body, is
                        // carried in the exception for the caller to inspect.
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
            // This handler is registered after send returns, which is what gives it the handle it
            // cancels.
            continuation.invokeOnCancellation {
                RayNetLog.info("LiveRoom", "GetApplyEnterSeatStatus was canceled")
                testCase.cancel(null)
            }
        }
        // Emission runs after the suspend block returns, in the collector's coroutine, exactly
        // once per successful invoke.
        collector.emit(validData)
    }
}
