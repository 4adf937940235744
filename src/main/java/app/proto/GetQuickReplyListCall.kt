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
import relation.RelationStreamFactory

/**
 * Emits exactly one ApiResult per call. The value comes from the continuation that the sendDefault
 * callback resumes.
 */
class GetQuickReplyListCall(
    val request: QuickReplyListRequest,
    val client: RelationStreamFactory,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<QuickReplyListResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<QuickReplyListResponse>>) {
        val result = suspendCancellableCoroutine<ApiResult<QuickReplyListResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("ChatImSvc", "GetQuickReplyList requested: $request")
            }
            RequestRegistry.register(client.firstValue, "ChatImSvc.GetQuickReplyList", QuickReplyListRequest.ADAPTER, QuickReplyListResponse.ADAPTER)
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "ChatImSvc.GetQuickReplyList",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default QuickReplyListResponse.
                    val data = response.body?.let { QuickReplyListResponse.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: QuickReplyListResponse(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("ChatImSvc", "GetQuickReplyList requested successfully: $data")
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
                RayNetLog.warn("ChatImSvc", "GetQuickReplyList was canceled")
                handle.cancel(null)
            }
        }
        collector.emit(result)
    }
}
