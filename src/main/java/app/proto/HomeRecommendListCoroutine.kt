/*
 * Performs one Reco.HomeRecommendList request and emits the decoded result to the flow collector
 * passed to invoke. The call's host, tag, path and default connection type come from the GiftStub
 * session. The request is registered with its adapters, encoded and handed to RequestApi.send
 * while the coroutine suspends. A response handler resumes it with either an ApiResult or a
 * NetException, and a cancel handler cancels the pending call's Job if the coroutine is cancelled
 * first.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

class HomeRecommendListCoroutine(
    private val request: HomeRecommendListRequest,
    private val session: GiftStub,
    private val connectionType: ConnectionType?,
    private val option: Int,
    private val roomId: Long?,
    private val priority: Priority?,
    private val traceId: String?
) : suspend (FlowCollector<ApiResult<HomeRecommendListResp2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<HomeRecommendListResp2>>): Unit = with(collector) {
        // When p8_2.a is set, the full request, including its fields, is written to the log.
        if (p8_2.a) {
            RayNetLog.info(
                "Reco",
                "HomeRecommendList requested: $request"
            )
        }
        // Registers the method under session.host with both adapters before the request goes out.
        RequestRegistry.register(
            session.host,
            "Reco.HomeRecommendList",
            HomeRecommendListRequest.ADAPTER,
            HomeRecommendListResp2.ADAPTER
        )
        // Without a RequestApi implementation this throws IllegalStateException, and the flow
        // fails before anything is sent.
        val requestApi =
            ServiceLocator.get(RequestApi::class.java) ?: throw IllegalStateException(
                "Need impl ${RequestApi::class.java} interface"
            )

        // An explicit connectionType wins over session.connectionType; the body is the Wire
        // encoding of request.
        val apiResult = suspendCancellableCoroutine<ApiResult<HomeRecommendListResp2>> { continuation ->
            requestApi.send(
                token = session.tag,
                url = session.path,
                type = connectionType ?: session.connectionType,
                method = session.host,
                query = "Reco.HomeRecommendList",
                reason = option,
                body = request.encode(),
                timeout = roomId,
                priority = priority,
                tag = traceId,
                responseHandler = HomeRecommendListResponseHandler(continuation)
            ).run {
                // cancel the request when the coroutine is cancelled
                continuation.invokeOnCancellation(HomeRecommendListCancelHandler(this))
            }
        }
        // Emits once per invocation; a failure surfaces as the exception thrown by the suspension
        // point above.
        emit(apiResult)
    }

    private class HomeRecommendListResponseHandler(private val continuation: CancellableContinuation<ApiResult<HomeRecommendListResp2>>) :
        (Response2) -> Unit {
        override fun invoke(response: Response2) {
            if (response.isSuccess()) {
                // A missing body falls back to an empty HomeRecommendListResp2 instead of a null
                // result.
                val rsp = response.body?.let { HomeRecommendListResp2.ADAPTER.decode(it) }
                continuation.resume(ApiResult(rsp ?: HomeRecommendListResp2(), response.toast, response.serverTime))

                // Logged only after the coroutine has been resumed.
                if (p8_2.a) {
                    RayNetLog.info(
                        "Reco",
                        "HomeRecommendList requested successfully: $rsp"
                    )
                }
            } else {
                // A non-success response becomes a NetException holding every error field and the
                // body.
                continuation.resumeWithException(
                    NetException(
                        response.netCode,
                        response.netMessage,
                        response.code,
                        response.message,
                        response.toast,
                        response.body
                    )
                )
            }
        }
    }

    private class HomeRecommendListCancelHandler(private val callHandle: Job) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            // Always logs, regardless of p8_2.a, and then cancels the in-flight call.
            RayNetLog.warn(
                "Reco",
                "HomeRecommendList was canceled"
            )
            // cancel the request
            callHandle.cancel(null)
        }
    }
}
