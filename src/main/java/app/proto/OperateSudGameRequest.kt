/*
 * Runs the Game.OperateSudGame command as a suspending function suited to a flow builder, using a
 * FollowStub for its routing values. Each invocation registers the request and response adapters,
 * sends the encoded operateSudGameReq, and suspends until the send callback resumes. On success it
 * emits one ApiResult; on failure a NetException propagates from invoke. Cancelling the
 * collector's coroutine cancels the send job. The response type here is OperateSudGameRsp, not a
 * Resp-suffixed class.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

class OperateSudGameRequest(
    private val operateSudGameReq: OperateSudGameReq,
    private val client: FollowStub,
    private val connectType: ConnectionType? = null,
    private val badConnectExpire: Int,
    private val deadline: Long? = null,
    private val priority: Priority? = Priority.MIDDLE,
    private val traceId: String? = "",
) : suspend (FlowCollector<ApiResult<OperateSudGameRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<OperateSudGameRsp>>): Unit = with(collector) {
    // suspendCancellableCoroutine bridges the callback-based send into a single suspending value,
    // and emit receives that value only once the callback has resumed it.
    emit(suspendCancellableCoroutine { continuation ->
        if (p8_2.a) {
            RayNetLog.info("Game","OperateSudGame requested: $operateSudGameReq")
        }
        // The command is registered with its request and response adapters before the send, keyed
        // by client.host.
        RequestRegistry.register(client.host, "Game.OperateSudGame", OperateSudGameReq.ADAPTER, OperateSudGameRsp.ADAPTER)
        // A missing RequestApi makes this throw IllegalStateException inside the suspending block,
        // so the collector sees the exception, and no request or callback is created.
        val requestApi = (ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")) as RequestApi
        val completionJob = requestApi.send(
            token = client.tag,
            url = client.path,
            type = connectType ?: client.connectionType,
            method = client.host,
            query = "Game.OperateSudGame",
            tag = traceId,
            body = operateSudGameReq.encode(),
            timeout = deadline,
            reason = badConnectExpire,
            priority = priority
        ) { response ->
            if (response.isSuccess) {
                // response.body is decoded only on success. A null body makes the next line fall
                // back to a default OperateSudGameRsp, so the emitted value is never null.
                val data = if (response.body != null) OperateSudGameRsp.ADAPTER.decode(response.body!!) else null
                continuation.resume(ApiResult(data ?: OperateSudGameRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("Game","OperateSudGame requested successfully: $data")
                }
            } else continuation.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
        }
        // invokeOnCancellation cancels the send job, so a cancelled collector does not leave the
        // request running in the background.
        continuation.invokeOnCancellation {
            RayNetLog.warn("Game","OperateSudGame was canceled")
            completionJob.cancel()
        }
    })
}
}
