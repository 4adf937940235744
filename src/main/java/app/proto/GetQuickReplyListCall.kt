/*
 * Runs one ChatImSvc.GetQuickReplyList request as a suspend function over a FlowCollector and
 * emits an ApiResult<QuickReplyListResponse>. invoke registers adapters for the path, finds
 * RequestApi via ServiceLocator, sends the encoded QuickReplyListRequest and waits for the
 * response callback. The RelationStreamFactory client provides firstValue, secondValue, thirdValue
 * and a fallback connection type.
 */
package app.proto

import androidx.appcompat.widget.l1_2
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
 * client.firstValue is used both as the registration key and as the send's method, while
 * secondValue and thirdValue become token and url.
 */
class GetQuickReplyListCall(
    private val value: QuickReplyListRequest,
    private val client: RelationStreamFactory,
    private val connectionType: ConnectionType?,
    private val method: Int,
    private val requestService: Long?,
    private val priority: Priority?,
    private val name: String?,
) : suspend (FlowCollector<ApiResult<QuickReplyListResponse>>) -> Unit {
/**
 * Emits only after the callback resumes cont with a result. When the response fails, cont is
 * handed to m_2.g instead.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<QuickReplyListResponse>>): Unit = collector.emit(suspendCancellableCoroutine { cont ->
    if (p8_2.a) {
        RayNetLog.info(
            tag = "ChatImSvc",
            msg = "GetQuickReplyList requested: $value",
        )
    }
    // Registered on every invoke, before the send, under the same key and path that the send uses.
    RequestRegistry.register(
        client.firstValue,
        "ChatImSvc.GetQuickReplyList",
        QuickReplyListRequest.ADAPTER,
        QuickReplyListResponse.ADAPTER,
    )
    // This throws after registration when ServiceLocator has no RequestApi, so invoke emits
    // nothing.
    val api = ServiceLocator.get(RequestApi::class.java)
        ?: throw IllegalStateException(
            l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
        )
    // A null connectionType falls back to the one carried by client.
    val handle = (api as RequestApi).send(
        token = client.secondValue,
        url = client.thirdValue,
        type = connectionType ?: client.connectionType,
        method = client.firstValue,
        query = "ChatImSvc.GetQuickReplyList",
        reason = method,
        body = value.encode(),
        timeout = requestService,
        priority = priority,
        tag = name,
    ) { response ->
        if (!response.isSuccess) {
            // The exception keeps netCode, netMessage, code, message, toast and the raw body from
            // the failed response.
            m_2.g(
                NetException(
                    response.netCode,
                    response.netMessage,
                    response.code,
                    response.message,
                    response.toast,
                    response.body,
                ),
                cont,
            )
            // Ends the callback for failures without decoding or resuming.
            return@send
        }
        // A null body skips decode and becomes a default QuickReplyListResponse().
        val payload = response.body?.let(QuickReplyListResponse.ADAPTER::decode)
        // toast and serverTime from the response are kept next to the decoded data.
        cont.resume(
            ApiResult(
                payload ?: QuickReplyListResponse(),
                response.toast,
                response.serverTime,
            )
        )
        // Runs after resume and logs payload, which is null when the body was absent.
        if (p8_2.a) {
            RayNetLog.info(
                tag = "ChatImSvc",
                msg = "GetQuickReplyList requested successfully: $payload",
            )
        }
    }
    // On cancellation, logs a warning and cancels the handle returned by send.
    cont.invokeOnCancellation {
        RayNetLog.warn(
            tag = "ChatImSvc",
            msg = "GetQuickReplyList was canceled",
        )
        handle.cancel()
    }
})
}
