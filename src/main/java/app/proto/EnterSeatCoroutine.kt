/*
 * Performs one LiveRoom.EnterSeat RPC and emits the decoded EnterSeatRsp2 to a flow collector.
 * Invoking the class registers the adapter pair with RequestRegistry, gets RequestApi from
 * ServiceLocator, sends the encoded request and suspends until the send callback resumes it. On
 * success it emits exactly one ApiResult. On failure invoke throws a NetException and emits
 * nothing, and cancelling the caller cancels the network call.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 上麦 */
class EnterSeatCoroutine(
    private val request: EnterSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<EnterSeatRsp2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<EnterSeatRsp2>>) {
        // Copies each constructor property into a local with the same name; every property is a
        // val, so the values sent are unchanged.
        val request = request
        @Suppress("NAME_SHADOWING") val client = client
        @Suppress("NAME_SHADOWING") val connectionType = connectionType
        @Suppress("NAME_SHADOWING") val timeout = timeout
        @Suppress("NAME_SHADOWING") val requestId = requestId
        @Suppress("NAME_SHADOWING") val priority = priority
        @Suppress("NAME_SHADOWING") val tag = tag

        // emit is reached only after the callback resumes the continuation, so one invocation
        // yields at most one value.
        collector.emit(suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "EnterSeat requested: $request")
            }

            // 注册
            RequestRegistry.register(client.address, "LiveRoom.EnterSeat",
                EnterSeatReq.ADAPTER, EnterSeatRsp2.ADAPTER)

            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

            // client.connectionType is used only when no connectionType was passed.
            val call = (requestApi as RequestApi).send(token = client.serviceName, url = client.methodName, type = connectionType ?: client.connectionType, method = client.address,
                query = "LiveRoom.EnterSeat", reason = timeout, body = request.encode(), timeout = requestId, priority = priority, tag = tag) {
                if (it.isSuccess) {
                    // A null body skips decoding, and the result then holds a default-constructed
                    // EnterSeatRsp2 instead of null.
                    val data = it.body?.let { EnterSeatRsp2.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: EnterSeatRsp2(), it.toast, it.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "EnterSeat requested successfully: $data")
                    }
                } else {
                    // Resuming with this exception makes invoke throw it, so the collector never
                    // sees a failed ApiResult.
                    continuation.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
                }
            }

            // This handler is registered after send because it needs the returned call; on
            // cancellation it logs a warning and cancels that call.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "EnterSeat was canceled")
                call.cancel()
            }
        })
    }
}
