package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the callback-based send in a cancellable suspension. It registers the ListFeedbackCategory
 * adapters and resolves with the decoded body plus the response toast and server time.
 */
class ListFeedbackCategorySuspend(
    val request: ListFeedbackCategoryReq,
    val client: LiveStub,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<ListFeedbackCategoryResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<ListFeedbackCategoryResponse>>) {
        val result = suspendCancellableCoroutine<ApiResult<ListFeedbackCategoryResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Feedback", "ListFeedbackCategory requested: $request")
            }
            RequestRegistry.register(client.host, "Feedback.ListFeedbackCategory", ListFeedbackCategoryReq.ADAPTER, ListFeedbackCategoryResponse.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Feedback.ListFeedbackCategory",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default ListFeedbackCategoryResponse.
                    val data = response.body?.let { ListFeedbackCategoryResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: ListFeedbackCategoryResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Feedback", "ListFeedbackCategory requested successfully: $data")
                    }
                } else {
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Feedback", "ListFeedbackCategory was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
