/*
 * Fetches the Follow.GetBrowseRoomList result as one flow emission built around a RequestApi
 * callback. invoke registers the method's adapters under client.name, sends the encoded
 * GetBrowseRoomListRequest, then suspends until the callback resumes it with an ApiResult or a
 * NetException. Cancelling the collecting coroutine cancels the in-flight request through the
 * handle that send returns. The result is emitted only after a successful resume.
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

class FollowBrowseRoomListCall(
    private val request: GetBrowseRoomListRequest,
    private val client: RpcCallFactory,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val correlationId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetBrowseRoomListResp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<GetBrowseRoomListResp>>) {
        // Everything in this block runs before the coroutine suspends; exceptions thrown here
        // propagate straight out of invoke.
        val result = suspendCancellableCoroutine<ApiResult<GetBrowseRoomListResp>> { continuation ->

            if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("Follow", "GetBrowseRoomList requested: $request") }

            RequestRegistry.register(
                client.name,
                "Follow.GetBrowseRoomList",
                GetBrowseRoomListRequest.ADAPTER,
                GetBrowseRoomListResp.ADAPTER
            )

            // A missing RequestApi makes error throw IllegalStateException, so no request is sent
            // and nothing is emitted.
            val requestApi: RequestApi =
                ServiceLocator.get(RequestApi::class.java)
                    ?: error(androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))

            // An explicit connectionType overrides the route default. Null falls back to
            // client.connectionType.
            val cancelable = requestApi.send(
                token = client.service,
                url = client.method,
                type = connectionType ?: client.connectionType,
                method = client.name,
                query = "Follow.GetBrowseRoomList",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = correlationId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if(response.isSuccess()) {
                        // A body that is present is decoded with the response adapter; a null body
                        // yields null, and the empty GetBrowseRoomListResp() default is used
                        // instead.
                        val decoded = response.body?.let { GetBrowseRoomListResp.ADAPTER.decode(it) }

                        continuation.resume(
                            ApiResult(
                                decoded ?: GetBrowseRoomListResp(),
                                response.toast,
                                response.serverTime
                            )
                        )

                        // Logged after resume and only when p8_2.a is true, unlike the
                        // cancellation warning, which is always written.
                        if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("Follow", "GetBrowseRoomList requested successfully: $decoded") }
                    } else {
                        // Non-success responses surface as a NetException thrown from invoke,
                        // carrying net-level and business codes, messages, toast and the raw body.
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

            // If cancellation already happened during send, this handler runs immediately, so the
            // request handle is cancelled in either order.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Follow", "GetBrowseRoomList was canceled")
                cancelable.cancel()
            }
        }

        scope.emit(result)
    }
}
