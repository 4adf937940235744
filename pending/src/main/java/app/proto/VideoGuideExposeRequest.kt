package app.proto

import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

fun videoGuideExposeRequest(
    request: VideoGuideExposeReq, context: FakeCallContext,
    connectionType: ConnectionType?, firstValue: Int, secondValue: Long?, thirdValue: Priority?, filterKey: String?
): Flow<ApiResult<VideoGuideExposeResp>> = flow {
    // The collector gets a single ApiResult, or a NetException when the response is not a success.
    emit(suspendCancellableCoroutine {
        if (p8_2.a) {
            RayNetLog.info(TAG, "VideoGuideExpose requested: $request")
        }
        // The host and method adapters are registered again on every call, before sending.
        RequestRegistry.register(
            context.host,
            VIDEO_GUIDE_EXPOSE_METHOD,
            VideoGuideExposeReq.ADAPTER,
            VideoGuideExposeResp.ADAPTER
        )
        // A missing RequestApi raises IllegalStateException inside the suspend block, so the flow
        // fails without sending.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: error("Need impl ${RequestApi::class.java.name} interface")
        // When connectionType is null, context.connectionType is used.
        val cancellable = requestApi
            .send(
                token = context.tag,
                url = context.path,
                type = connectionType ?: context.connectionType,
                method = context.host,
                query = VIDEO_GUIDE_EXPOSE_METHOD,
                body = request.encode(),
                reason = firstValue,
                timeout = secondValue,
                priority = thirdValue,
                tag = filterKey,
            ) { response ->
                if (response.isSuccess()) {
                    // With no body, data becomes a default VideoGuideExposeResp rather than null.
                    val rsp = response.body?.let {
                        VideoGuideExposeResp.ADAPTER.decode(it)
                    }
                    it.resume(
                        ApiResult(
                            rsp ?: VideoGuideExposeResp(), response.message, response.code
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.info(TAG, "VideoGuideExpose requested successfully: $rsp")
                    }
                } else {
                    it.resumeWithException(
                        NetException(
                            response.statusCode, response.statusMessage, response.errorCode,
                            response.errorMessage, response.message, response.body,
                        )
                    )
                }
            }
        // Cancellation is forwarded to the pending send, so its callback is not left waiting on a
        // dead collector.
        it.invokeOnCancellation {
            RayNetLog.warn(TAG, "VideoGuideExpose was canceled")
            cancellable.cancel(null)
        }
    })
}

private const val TAG = "FakeCall"

private const val VIDEO_GUIDE_EXPOSE_METHOD = "FakeCall.VideoGuideExpose"
