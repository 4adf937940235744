/*
 * Performs one UserFollow.GetFansIDs call as a suspend function that takes a flow collector. It
 * registers the method's adapters, sends the encoded request through the RequestApi found in
 * ServiceLocator, and suspends until the send callback answers. It then emits one ApiResult, or
 * throws NetException on failure.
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

// Sends UserFollow.GetFansIDs and emits the result to the collector.
class GetFansIdsCoroutine(
    private val request: FansUidsRequest,
    private val factory: RelationRequestFactory,
    private val connecType: ConnectionType?,
    private val timeoutSecond: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val netTag: String?,
) : suspend (FlowCollector<ApiResult<FansUidsResponse>>) -> Unit {
override suspend fun invoke(scope: FlowCollector<ApiResult<FansUidsResponse>>) {
    // Turns the callback-based send into a suspension, so the coroutine resumes only when the
    // callback calls resume or resumeWithException.
    val response = suspendCancellableCoroutine<ApiResult<FansUidsResponse>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("UserFollow", "GetFansIDs requested: $request")
        }
        // Registers the method name with its request and response adapters on every invocation,
        // before the send.
        RequestRegistry.register(factory.firstValue, "UserFollow.GetFansIDs", FansUidsRequest.ADAPTER, FansUidsResponse.ADAPTER)
        // If ServiceLocator has no RequestApi, this throws inside the suspend block, so the caller
        // gets IllegalStateException and nothing is emitted.
        val requester = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        // A non-null connecType overrides factory.connectionType for this call only, while token,
        // url and method always come from the factory.
        val task = requester.send(token = factory.secondValue, url = factory.thirdValue, type = connecType ?: factory.connectionType, method = factory.firstValue, query = "UserFollow.GetFansIDs", reason = timeoutSecond, body = request.encode(), timeout = requestId, priority = priority, tag = netTag) { result ->
            if (result.isSuccess) {
                // A success with a null body leaves r null, and an empty FansUidsResponse is
                // substituted instead of failing.
                val r = result.body?.let { FansUidsResponse.ADAPTER.decode(it) }
                continuation.resume(ApiResult(r ?: FansUidsResponse(), result.toast, result.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("UserFollow", "GetFansIDs requested successfully: $r")
                }
            } else continuation.resumeWithException(NetException(result.netCode, result.netMessage, result.code, result.message, result.toast, result.body))
        }
        // Cancelling the waiting coroutine also cancels the in-flight transport task.
        continuation.invokeOnCancellation { e ->
            RayNetLog.warn("UserFollow", "GetFansIDs was canceled")
            task.cancel(null)
        }
    }
    // Emits exactly one value per invoke, after the response has arrived.
    scope.emit(response)
}
}
