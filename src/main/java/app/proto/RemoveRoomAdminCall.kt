/*
 * Issues LiveRoom.RemoveRoomAdmin and emits its outcome once into a FlowCollector. The call
 * registers the method's adapters under client.address, sends the encoded RemoveRoomAdminReq
 * through RequestApi, and suspends until the response callback resumes the coroutine. A success
 * becomes an ApiResult with the decoded body, toast and server time; a failure becomes a
 * NetException thrown from invoke. Cancellation of the caller cancels the pending request.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.internal.measurement.p8_2

class RemoveRoomAdminCall(
    private val request: RemoveRoomAdminReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val correlationId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<RemoveRoomAdminRsp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<RemoveRoomAdminRsp>>) {
        // Resume and cancellation are the only ways out of this suspension; a response after
        // cancellation is dropped.
        val result = suspendCancellableCoroutine<ApiResult<RemoveRoomAdminRsp>> { continuation ->

            if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("LiveRoom", "RemoveRoomAdmin requested: $request") }

            RequestRegistry.register(
                client.address,
                "LiveRoom.RemoveRoomAdmin",
                RemoveRoomAdminReq.ADAPTER,
                RemoveRoomAdminRsp.ADAPTER
            )

            // error throws IllegalStateException when ServiceLocator has no RequestApi, so the
            // request is never sent.
            val requestApi: RequestApi =
                ServiceLocator.get(RequestApi::class.java)
                    ?: error(androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))

            // A null connectionType uses client.connectionType; the request body is the Wire
            // encoding of request.
            val cancelable = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.RemoveRoomAdmin",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = correlationId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if(response.isSuccess()) {
                        // A null body means decoded is null, and the ApiResult below carries a
                        // default RemoveRoomAdminRsp().
                        val decoded = response.body?.let { RemoveRoomAdminRsp.ADAPTER.decode(it) }

                        continuation.resume(
                            ApiResult(
                                decoded ?: RemoveRoomAdminRsp(),
                                response.toast,
                                response.serverTime
                            )
                        )

                        if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("LiveRoom", "RemoveRoomAdmin requested successfully: $decoded") }
                    } else {
                        // NetException keeps both net-level fields and business fields (code,
                        // bizMessage, toast), plus the raw body as extraData.
                        continuation.resumeWithException(
                            NetException(
                                netCode = response.netCode,
                                netMessage = response.netMessage,
                                code = response.code,
                                bizMessage = response.message,
                                toast = response.toast,
                                extraData = response.body
                            )
                        )
                    }
                }
            )

            // Set only after send so the handle exists; if cancellation came earlier, kotlinx
            // invokes this handler immediately.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "RemoveRoomAdmin was canceled")
                cancelable.cancel()
            }
        }

        // Reached only when the callback resumed successfully; each invoke emits at most one
        // value.
        scope.emit(result)
    }
}
