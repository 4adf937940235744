/*
 * Runs the FakeCall.VideoGuideExpose call for a flow collector. One encoded request is sent
 * through the RequestApi from ServiceLocator, and the suspended coroutine waits until the network
 * callback answers. A successful answer becomes an ApiResult that is emitted once, after the
 * suspend block returns.
 */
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
 * client supplies host as the method and registry key, tag as the token, path as the url and a
 * fallback connection type; the other values are passed straight to send.
 */
class VideoGuideExposeRequest(
    val request: VideoGuideExposeReq,
    val client: FollowStubV2,
    val connectionType: ConnectionType?,
    val reason: Int,
    val timeout: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<VideoGuideExposeResp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<VideoGuideExposeResp>>) {
        // The result is awaited first and emitted afterwards, so emit runs in the caller's
        // coroutine and never inside the network callback.
        val result = suspendCancellableCoroutine<ApiResult<VideoGuideExposeResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("FakeCall", "VideoGuideExpose requested: $request")
            }
            // Adapters are registered on every call, before the request goes out.
            RequestRegistry.register(client.host, "FakeCall.VideoGuideExpose", VideoGuideExposeReq.ADAPTER, VideoGuideExposeResp.ADAPTER)
            // With no RequestApi registered, this throws IllegalStateException before any request
            // is sent.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val handle = api.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "FakeCall.VideoGuideExpose",
                reason = reason,
                body = request.encode(),
                timeout = timeout,
                priority = priority,
                tag = tag,
            ) { response ->
                if (response.isSuccess) {
                    // A success with no body resumes with a default VideoGuideExposeResp.
                    val data = response.body?.let { VideoGuideExposeResp.ADAPTER.decode(it) }
                    continuation.resume(ApiResult(data ?: VideoGuideExposeResp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("FakeCall", "VideoGuideExpose requested successfully: $data")
                    }
                } else {
                    // On failure, the response's codes, messages, toast and body go into a
                    // NetException, which is handed along with the continuation to m_2.g.
                    m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        continuation,
                    )
                }
            }
            // Cancelling the caller cancels the request in flight.
            continuation.invokeOnCancellation {
                RayNetLog.warn("FakeCall", "VideoGuideExpose was canceled")
                handle.cancel(null)
            }
        }
        // Emitted once, with the default VideoGuideExposeResp when the success carried no body.
        collector.emit(result)
    }
}
