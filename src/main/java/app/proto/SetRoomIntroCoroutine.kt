/*
 * Sends one LiveRoom.SetRoomIntro request and delivers the decoded SetRoomIntroRsp to a flow
 * collector as a single ApiResult. The class is a suspend (FlowCollector) -> Unit, so it can be
 * invoked wherever such a block is expected. Each call registers the adapters, looks up
 * RequestApi, sends the encoded SetRoomIntroReq and suspends until the callback completes the
 * continuation. Failures surface as a thrown NetException, and cancellation is passed on to the
 * call.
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

/** 设置房间简介 */
class SetRoomIntroCoroutine(
    private val request: SetRoomIntroReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<SetRoomIntroRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<SetRoomIntroRsp>>) {
        // Shadowing copies the properties into read-only locals, so the values passed to send are
        // the same as the constructor's.
        val request = request
        @Suppress("NAME_SHADOWING") val client = client
        @Suppress("NAME_SHADOWING") val connectionType = connectionType
        @Suppress("NAME_SHADOWING") val timeout = timeout
        @Suppress("NAME_SHADOWING") val requestId = requestId
        @Suppress("NAME_SHADOWING") val priority = priority
        @Suppress("NAME_SHADOWING") val tag = tag

        collector.emit(suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("LiveRoom", "SetRoomIntro requested: $request")
            }

            // 注册
            RequestRegistry.register(client.address, "LiveRoom.SetRoomIntro",
                SetRoomIntroReq.ADAPTER, SetRoomIntroRsp.ADAPTER)

            // A null lookup throws IllegalStateException from the continuation block, and it
            // propagates out of invoke without emitting anything.
            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

            // A passed connectionType takes precedence; otherwise client.connectionType applies.
            val call = (requestApi as RequestApi).send(token = client.serviceName, url = client.methodName, type = connectionType ?: client.connectionType, method = client.address,
                query = "LiveRoom.SetRoomIntro", reason = timeout, body = request.encode(), timeout = requestId, priority = priority, tag = tag) {
                if (it.isSuccess) {
                    // With no body, the result falls back to a default-constructed SetRoomIntroRsp
                    // rather than null.
                    val data = it.body?.let { SetRoomIntroRsp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: SetRoomIntroRsp(), it.toast, it.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("LiveRoom", "SetRoomIntro requested successfully: $data")
                    }
                } else {
                    // The exception is thrown while emit's argument is being evaluated, so invoke
                    // throws and the collector receives nothing.
                    continuation.resumeWithException(NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body))
                }
            }

            // Cancelling the waiting coroutine logs a warning and cancels the pending call.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "SetRoomIntro was canceled")
                call.cancel()
            }
        })
    }
}
