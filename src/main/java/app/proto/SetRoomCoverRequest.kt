/*
 * Sends one set-room-cover request through the RequestApi from ServiceLocator and emits the
 * outcome as a single ApiResult into the collector it is invoked with, which matches the block
 * type a flow builder accepts. The coroutine stays suspended until the send callback fires. On
 * success the body is decoded with SetRoomCoverRsp.ADAPTER; on failure a NetException and the
 * continuation are handed to m_2.g. Cancelling the wait cancels the handle that send returned.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class SetRoomCoverRequest(
    private val request: SetRoomCoverReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType? = null,
    private val timeout: Int,
    private val address: Long? = null,
    private val priority: Priority? = null,
    private val other: String? = null,
) : suspend (FlowCollector<ApiResult<SetRoomCoverRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<SetRoomCoverRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<SetRoomCoverRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "SetRoomCover requested: $request")
        }

        // 注册进 Registry
        RequestRegistry.register(
            client.address,
            "LiveRoom.SetRoomCover",
            SetRoomCoverReq.ADAPTER,
            SetRoomCoverRsp.ADAPTER,
        )

        val requestApi: RequestApi = ServiceLocator.get(RequestApi::class.java) ?: error("Need impl ${RequestApi::class.java} interface")
        // Values reach send by parameter name: serviceName as token, methodName as url, address as
        // method, the constructor's timeout as reason and its address as timeout.
        val context = requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "LiveRoom.SetRoomCover",
            reason = timeout,
            body = request.encode(),
            priority = priority,
            timeout = address,
            tag = other,
        ) { response ->
            if (response.isSuccess()) {
                val responseBody = response.body?.let(SetRoomCoverRsp.ADAPTER::decode)
                // An absent body yields a default SetRoomCoverRsp, so the emitted result always
                // holds a response object.
                continuation.resume(ApiResult(responseBody ?: SetRoomCoverRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "SetRoomCover requested successfully: $responseBody")
                }
            } else {
                m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation,
                )
            }
        }
        // Registered once send has returned the handle that cancel acts on.
        continuation.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "SetRoomCover was canceled")
            context.cancel()
        }
    })
}
}
