/*
 * Wraps one RoomMode.ListRoomModesByCategory request as a suspend function of a flow collector, so
 * it can be handed to a flow builder and emits a single ApiResult or throws. invoke registers the
 * request and response adapters, looks up RequestApi through ServiceLocator, and sends the encoded
 * request. It then suspends until the send callback resumes it with a decoded result or an
 * exception. Cancelling the collecting coroutine cancels the call handle. A per-call
 * connectionType overrides the client's, and flag is passed as the reason.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import relation.RelationRequestFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按分类查询房间模式
 */
class ListRoomModesByCategoryCall(
    private val rawRequest: ListRoomModesByCategoryReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType? = null,
    private val flag: Int = 128,
    private val timeout: Long? = null,
    private val priority: Priority? = null,
    private val trackId: String? = null,
) : suspend (FlowCollector<ApiResult<ListRoomModesByCategoryRsp>>) -> Unit {
/**
 * Nothing is emitted on failure: an exception passed to resumeWithException is rethrown from the
 * suspension point and leaves invoke.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<ListRoomModesByCategoryRsp>>): Unit = with(collector) {
        val result: ApiResult<ListRoomModesByCategoryRsp> = suspendCancellableCoroutine {
            // Logging here is gated on p8_2.a.
            if (p8_2.a) RayNetLog.info(
                "RoomMode",
                "ListRoomModesByCategory requested: $rawRequest"
            )
            // Registration runs on every invoke, before send, keyed by client.firstValue and the
            // query name.
            RequestRegistry.register(
                client.firstValue,
                "RoomMode.ListRoomModesByCategory",
                ListRoomModesByCategoryReq.ADAPTER,
                ListRoomModesByCategoryRsp.ADAPTER
            )
            // If no RequestApi is registered, error throws IllegalStateException inside the
            // suspend block, and this fails the call before anything is sent.
            val callHandle = (ServiceLocator.get(RequestApi::class.java)
                ?: error("Need impl ${RequestApi::class.java} interface"))
                .send(
                    token = client.secondValue,
                    url = client.thirdValue,
                    type = connectionType ?: client.connectionType,
                    method = client.firstValue,
                    query = "RoomMode.ListRoomModesByCategory",
                    reason = flag,
                    body = rawRequest.encode(),
                    timeout = timeout,
                    priority = priority,
                    tag = trackId
                ) { response ->
                    if (response.isSuccess) {
                        // A missing body gives null, which becomes an empty response below. A
                        // decode failure resumes with the exception and returns at once, so the
                        // continuation is never resumed a second time.
                        val protoStruct = try {
                            response.body?.let { ListRoomModesByCategoryRsp.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            it.resumeWithException(e)
                            return@send
                        }
                        val rawResponse = ApiResult(
                            protoStruct ?: ListRoomModesByCategoryRsp(),
                            response.toast,
                            response.serverTime
                        )
                        it.resume(rawResponse)
                        if (p8_2.a) RayNetLog.info(
                            "RoomMode",
                            "ListRoomModesByCategory requested successfully: $protoStruct"
                        )
                    } else {
                        // Every status field of the failed response, plus the raw body, is carried
                        // into NetException for the caller.
                        it.resumeWithException(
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
            // Registered after send returns. On cancellation the underlying request is cancelled
            // as well, so its callback should not resume a continuation that has already been
            // abandoned.
            it.invokeOnCancellation { ex: Throwable? ->
                RayNetLog.warn("RoomMode", "ListRoomModesByCategory was canceled")
                callHandle.cancel()
            }
        }
        emit(result)
    }
}
