/*
 * Performs the ChatImSvc.GetInLiveRoomFriends request as a suspending step that emits one
 * ApiResult<GetInLiveRoomFriendsResp> into a flow collector. invoke registers the Wire adapters,
 * obtains RequestApi from ServiceLocator and sends the encoded request with a callback that
 * resumes the suspended coroutine. Success resumes with the decoded body or an empty response;
 * failure resumes with a NetException that invoke throws. Coroutine cancellation is forwarded to
 * the request through the handle returned by send.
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
import relation.RelationStreamFactory
import com.google.android.gms.internal.measurement.p8_2

class GetInLiveRoomFriendsCall(
    private val request: GetInLiveRoomFriendsReq,
    private val client: RelationStreamFactory,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val correlationId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetInLiveRoomFriendsResp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<GetInLiveRoomFriendsResp>>) {
        // invoke stays suspended until the callback resumes the continuation or the coroutine is
        // cancelled; cancellation throws CancellationException and nothing is emitted.
        val result = suspendCancellableCoroutine<ApiResult<GetInLiveRoomFriendsResp>> { continuation ->

            if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("ChatImSvc", "GetInLiveRoomFriends requested: $request") }

            // client.firstValue is also the send uri, so the registration and the request use the
            // same uri.
            RequestRegistry.register(
                client.firstValue,
                "ChatImSvc.GetInLiveRoomFriends",
                GetInLiveRoomFriendsReq.ADAPTER,
                GetInLiveRoomFriendsResp.ADAPTER
            )

            // Without a registered RequestApi, error throws IllegalStateException after
            // registration and before send.
            val requestApi: RequestApi =
                ServiceLocator.get(RequestApi::class.java)
                    ?: error(androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))

            // client supplies firstValue as method, secondValue as token and thirdValue as url; an
            // explicit connectionType wins over client.connectionType only when it is not null.
            val cancelable = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "ChatImSvc.GetInLiveRoomFriends",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = correlationId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if(response.isSuccess()) {
                        // Decoding only runs when a body is present; a null body falls through to
                        // an empty GetInLiveRoomFriendsResp().
                        val decoded = response.body?.let { GetInLiveRoomFriendsResp.ADAPTER.decode(it) }

                        continuation.resume(
                            ApiResult(
                                decoded ?: GetInLiveRoomFriendsResp(),
                                response.toast,
                                response.serverTime
                            )
                        )

                        if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("ChatImSvc", "GetInLiveRoomFriends requested successfully: $decoded") }
                    } else {
                        // Failure is reported by exception, not by an ApiResult, so the collector
                        // never receives a value for this call.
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

            // Runs at once if cancellation happened while send was executing; either way the
            // request handle is cancelled and late responses are ignored.
            continuation.invokeOnCancellation {
                RayNetLog.warn("ChatImSvc", "GetInLiveRoomFriends was canceled")
                cancelable.cancel()
            }
        }

        scope.emit(result)
    }
}
