/*
 * Runs one "Feedback.CreateFeedback" RPC inside a flow builder. The CreateFeedbackReq and
 * CreateFeedbackRsp adapters are registered under context.host, and the encoded request is sent
 * through the RequestApi obtained from ServiceLocator. The coroutine stays suspended until the
 * send callback resumes it. Success emits a single ApiResult, failure goes through a NetException,
 * and cancellation cancels the in-flight handle.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/** Sends "Feedback.CreateFeedback" and emits the decoded response. */
class CreateFeedbackCoroutine(
    private val request: CreateFeedbackReq, 
    private val context: LiveStub, 
    private val connectionType: ConnectionType? = null, 
    private val retryCount: Int = 0, 
    private val requestId: Long? = null, 
    private val priority: Priority? = null, 
    private val toastMessage: String? = null
) : suspend (FlowCollector<ApiResult<CreateFeedbackRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<CreateFeedbackRsp>>): Unit = with(collector) {
    // suspendCancellableCoroutine bridges the callback: emit gets the decoded result only once the
    // continuation is resumed with a value.
    emit(suspendCancellableCoroutine { continuation ->
        if (p8_2.a) {
            RayNetLog.info("Feedback", "CreateFeedback requested: $request")
        }
        val p = RequestRegistry
        // Registration is repeated on each invocation, always before send, keyed by context.host.
        p.register(context.host, "Feedback.CreateFeedback", CreateFeedbackReq.ADAPTER, 
                CreateFeedbackRsp.ADAPTER)
        // The constructor's connectionType takes precedence; null means context.connectionType is
        // used.
        val p4 = connectionType ?: context.connectionType
        val p5 = context.host
        val p6 = "Feedback.CreateFeedback"
        val p7 = retryCount
        val encodedData = request.encode()
        // Without a RequestApi in ServiceLocator, the IllegalStateException is thrown before
        // sending and surfaces to the collector; context.tag and context.path are passed directly
        // as token and url.
        val handle = (ServiceLocator.get(RequestApi::class.java) 
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} " +
                        "interface")).send(
            token = context.tag,
            url = context.path,
            type = p4,
            method = p5,
            query = p6,
            reason = p7,
            body = encodedData,
            timeout = requestId,
            priority = priority,
            tag = toastMessage
        ) { d ->
            val response = d as Response2
            // A null body on success is replaced by an empty CreateFeedbackRsp, so the ApiResult
            // payload is never null; toast and serverTime come from the response.
            if (response.isSuccess()) {
                val response2 = response.body
                val data = if (response2 != null) CreateFeedbackRsp.ADAPTER.decode(response2) else null
                continuation.resume(ApiResult(data ?: CreateFeedbackRsp(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("Feedback", "CreateFeedback requested successfully: $data")
                }
            } else {
                // Failures carry all response status fields and the body into a NetException,
                // which m_2.g receives along with the continuation.
                m_2.g(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body), continuation)
            }
        }
        // The cancellation hook is attached after send, so it can cancel the returned handle; its
        // warning is not gated by p8_2.a.
        continuation.invokeOnCancellation {
            RayNetLog.warn("Feedback", "CreateFeedback was canceled")
            handle.cancel(null)
        }
    })
}
}
