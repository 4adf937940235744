package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import gy.AdapterRegistry
import app.rpc.ApiResult
import app.lifecycle.RayNetLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.NetClient
import app.locator.ServiceLocator
import kotlin.coroutines.resume

/**
 * Each call to fetch returns a cold Flow that sends a new request every time it is collected.
 */
class BusyRecommendFetcher(
    private val request: BusyRecommendRequest,
    private val context: RequestContext,
    private val connectionType: ConnectionType?,
    private val maxRetries: Int,
    private val userId: Long?,
    private val priority: Priority,
    private val tag: String?
) {

    fun fetch(): Flow<ApiResult<BusyRecommendResponse>> = flow {
        // Suspends until the response callback resumes it; the Flow then emits exactly one result
        // and completes.
        val result = suspendCancellableCoroutine<ApiResult<BusyRecommendResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Reco", "BusyRecommendList requested: $request")
            }
            // Runs on every fetch, before the request, so the request and response adapters are
            // registered for this service and method.
            AdapterRegistry.register(
                context.serviceName,
                "Reco.BusyRecommendList",
                BusyRecommendRequest.ADAPTER,
                BusyRecommendResponse.ADAPTER
            )
            // Fails with an error when no NetClient is registered.
            val client = ServiceLocator.get(NetClient::class.java)
                ?: error(l1_2.c(NetClient::class.java, StringBuilder("Need impl "), " interface"))
            val job = client.request(
                context.biz,
                context.path,
                connectionType ?: context.connectionType,
                context.serviceName,
                "Reco.BusyRecommendList",
                maxRetries,
                request.encode(),
                userId = userId,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) BusyRecommendResponse.ADAPTER.decode(body) else null
                    // A success with no body resumes with BusyRecommendResponse(0), so the data is
                    // never null.
                    continuation.resume(ApiResult(data ?: BusyRecommendResponse(0), response.traceId, response.costMs))
                    if (p8_2.a) {
                        RayNetLog.info("Reco", "BusyRecommendList requested successfully: $data")
                    }
                } else {
                    m_2.g(
                        NetException(
                            response.code,
                            response.message,
                            response.detail,
                            response.errorType,
                            response.traceId,
                            response.body
                        ),
                        continuation
                    )
                }
            }
            // Cancelling the collector cancels the network job as well.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Reco", "BusyRecommendList was canceled")
                job.cancel(null)
            }
        }
        emit(result)
    }
}
