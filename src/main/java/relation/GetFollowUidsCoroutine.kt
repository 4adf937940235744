/*
 * Performs one UserFollow.GetFollowUIDs call as a suspend function that takes a flow collector.
 * The call registers request and response adapters, then sends the encoded FollowUidsRequest
 * through the RequestApi from ServiceLocator. It suspends until the callback fires, then emits one
 * ApiResult of GetFollowUIDsRsp, or throws NetException.
 */
package relation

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

// Sends UserFollow.GetFollowUIDs and emits the result to the collector.
class GetFollowUidsCoroutine(
    private val request: FollowUidsRequest,
    private val factory: RelationRequestFactory,
    private val connecType: ConnectionType?,
    private val timeoutSecond: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val netTag: String?,
) : suspend (FlowCollector<ApiResult<GetFollowUIDsRsp>>) -> Unit {
override suspend fun invoke(scope: FlowCollector<ApiResult<GetFollowUIDsRsp>>) {
    // Suspends the caller until the send callback resolves the continuation, whether with a value
    // or with an exception.
    val response = suspendCancellableCoroutine<ApiResult<GetFollowUIDsRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("UserFollow", "GetFollowUIDs requested: $request")
        }
        // Registration runs before the send on every call, mapping the method name to this pair of
        // adapters.
        RequestRegistry.register(factory.firstValue, "UserFollow.GetFollowUIDs", FollowUidsRequest.ADAPTER, GetFollowUIDsRsp.ADAPTER)
        // A missing RequestApi makes the block throw IllegalStateException to the caller, and no
        // request is sent.
        val requester = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        // The transport type is connecType when given, otherwise factory.connectionType, and the
        // remaining routing fields come from the factory.
        val task = requester.send(token = factory.secondValue, url = factory.thirdValue, type = connecType ?: factory.connectionType, method = factory.firstValue, query = "UserFollow.GetFollowUIDs", reason = timeoutSecond, body = request.encode(), timeout = requestId, priority = priority, tag = netTag) { result ->
            if (result.isSuccess) {
                // An empty body yields r = null, and the resumed ApiResult then holds a default
                // GetFollowUIDsRsp.
                val r = result.body?.let { GetFollowUIDsRsp.ADAPTER.decode(it) }
                continuation.resume(ApiResult(r ?: GetFollowUIDsRsp(), result.toast, result.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("UserFollow", "GetFollowUIDs requested successfully: $r")
                }
            } else continuation.resumeWithException(NetException(result.netCode, result.netMessage, result.code, result.message, result.toast, result.body))
        }
        // If the collecting coroutine is cancelled while waiting, the send task is cancelled too.
        continuation.invokeOnCancellation { e ->
            RayNetLog.warn("UserFollow", "GetFollowUIDs was canceled")
            task.cancel(null)
        }
    }
    // Exactly one ApiResult reaches the collector per invocation.
    scope.emit(response)
}
}
