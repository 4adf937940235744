/*
 * Runs one LiveRoom.ChangeRoomPerm call as a suspend function that a flow can use to emit its
 * single result. invoke registers the method name with its request and response adapters under
 * client.address, finds the RequestApi implementation, and then suspends while the encoded request
 * is sent. The response handler resumes the coroutine with a decoded ApiResult or with a
 * NetException. The cancel handler cancels the Job returned by send if the coroutine is cancelled
 * before a response arrives.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * 改变房间权限
 */
class ChangeRoomPermCoroutine(
    private val request: ChangeRoomPermReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val option: Int,
    private val roomId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<ChangeRoomPermRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ChangeRoomPermRsp>>): Unit = with(collector) {
        // Logging depends on p8_2.a, and this message does not include the request contents.
        if (p8_2.a) {
            RayNetLog.info(
                "LiveRoom",
                "ChangeRoomPerm requested"
            )
        }
        RequestRegistry.register(
            client.address,
            "LiveRoom.ChangeRoomPerm",
            ChangeRoomPermReq.ADAPTER,
            ChangeRoomPermRsp.ADAPTER
        )
        // Fails with IllegalStateException before any request is sent when no RequestApi is
        // available.
        val requestApi =
            ServiceLocator.get(RequestApi::class.java) ?: throw IllegalStateException(
                "Need impl ${RequestApi::class.java} interface"
            )

        // Falls back to client.connectionType when no connectionType was passed; send returns a
        // Job, which is kept only for cancellation.
        val apiResult = suspendCancellableCoroutine<ApiResult<ChangeRoomPermRsp>> { continuation ->
            requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.ChangeRoomPerm",
                reason = option,
                body = request.encode(),
                timeout = roomId,
                priority = priority,
                tag = traceId,
                responseHandler = ChangeRoomPermResponseHandler(continuation)
            ).run {
                // cancel the request when the coroutine is cancelled
                continuation.invokeOnCancellation(ChangeRoomPermCancelHandler(this))
            }
        }
        // Reached only on success: a NetException from the handler is thrown out of
        // suspendCancellableCoroutine, so a failed call emits nothing.
        emit(apiResult)
    }

    private class ChangeRoomPermResponseHandler(private val continuation: CancellableContinuation<ApiResult<ChangeRoomPermRsp>>) :
        (Response2) -> Unit {
        override fun invoke(response: Response2) {
            if (response.isSuccess()) {
                // A success with no body still yields a result, built from a default
                // ChangeRoomPermRsp.
                val rsp = response.body?.let { ChangeRoomPermRsp.ADAPTER.decode(it) }
                continuation.resume(ApiResult(rsp ?: ChangeRoomPermRsp(), response.toast, response.serverTime))

                if (p8_2.a) {
                    RayNetLog.info(
                        "LiveRoom",
                        "ChangeRoomPerm requested successfully: $rsp"
                    )
                }
            } else {
                // Carries the network-level and server-level codes and messages, the toast and the
                // raw body, so callers can inspect what the server returned.
                continuation.resumeWithException(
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
    }

    private class ChangeRoomPermCancelHandler(private val callHandle: Job) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            // Logs at warn level every time, unlike the request logs, and then cancels the Job
            // without a cause.
            RayNetLog.warn(
                "LiveRoom",
                "ChangeRoomPerm was canceled"
            )
            // cancel the request
            callHandle.cancel(null)
        }
    }
}
