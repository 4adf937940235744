/*
 * Runs the "Reco.BusyRecommendList" call as the block of a Flow and emits its outcome as a single
 * ApiResult. Each invocation registers the method and its request and response adapters under
 * context.host, looks up the RequestApi from ServiceLocator and sends the encoded request. It then
 * suspends until the send callback resumes the continuation. Successful responses are decoded into
 * BusyRecommendListResp, while failures are wrapped in a NetException and passed to m_2.g together
 * with the continuation.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.lifecycle.RayNetLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import app.network4.RequestApi
import app.rpc.RequestRegistry
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null connectionType falls back to context.connectionType. The other constructor values go
 * straight into client.send as named arguments.
 */
class BusyRecommendFetcher(
    private val request: BusyRecommendListReq,
    private val context: GiftStub,
    private val connectionType: ConnectionType?,
    private val maxRetries: Int,
    private val userId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<BusyRecommendListResp>>) -> Unit {

    /**
     * emit runs only after the continuation has been resumed with a value, so the collector sees
     * at most one item per invocation.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<BusyRecommendListResp>>): Unit = with(collector) {
        val result = suspendCancellableCoroutine<ApiResult<BusyRecommendListResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Reco", "BusyRecommendList requested: $request")
            }
            // Registration happens on every invocation, before any request is sent.
            RequestRegistry.register(
                context.host,
                "Reco.BusyRecommendList",
                BusyRecommendListReq.ADAPTER,
                BusyRecommendListResp.ADAPTER
            )
            // Fails with an error when no RequestApi is registered.
            val client = ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            // The request is encoded once here. The returned job is kept so that cancelling the
            // coroutine can reach it.
            val job = client.send(
                token = context.tag,
                url = context.path,
                type = connectionType ?: context.connectionType,
                method = context.host,
                query = "Reco.BusyRecommendList",
                reason = maxRetries,
                body = request.encode(),
                timeout = userId,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) BusyRecommendListResp.ADAPTER.decode(body) else null
                    // A success with no body resumes with BusyRecommendListResp(0), so the data is
                    // never null.
                    continuation.resume(ApiResult(data ?: BusyRecommendListResp(), response.toast, response.serverTime))
                    // This log shows the raw decoded data, which can be null even though the
                    // emitted result holds an empty response.
                    if (p8_2.a) {
                        RayNetLog.info("Reco", "BusyRecommendList requested successfully: $data")
                    }
                } else {
                    // The NetException carries both the network-level code and message and the
                    // response-level code and message, plus the toast and the raw body.
                    m_2.g(
                        NetException(
                            response.netCode,
                            response.netMessage,
                            response.code,
                            response.message,
                            response.toast,
                            response.body
                        ),
                        continuation
                    )
                }
            }
            // Cancelling the waiting coroutine logs a warning and cancels the send job.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Reco", "BusyRecommendList was canceled")
                job.cancel(null)
            }
        }
        emit(result)
    }
}
