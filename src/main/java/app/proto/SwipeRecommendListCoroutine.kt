/*
 * Performs one Reco.SwipeRecommendList RPC through a GiftStub client and emits the result to a
 * flow collector. It registers the request and response adapters under client.host, obtains
 * RequestApi from ServiceLocator, sends the encoded request and then suspends until the response
 * handler resumes or fails the continuation. The class's function type lets an instance serve as
 * the block of flow { }.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.lifecycle.RayNetLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network4.RequestApi
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector

class SwipeRecommendListCoroutine(
    private val swipeRecommendList: SwipeRecommendListReq,
    private val client: GiftStub,
    private val bNetworkType: ConnectionType? = null,
    private val sendAttr: Int = 0,
    private val bSeqId: Long? = null,
    private val bPriority: Priority? = null,
    private val bPackId: String? = null
) : suspend (FlowCollector<ApiResult<SwipeRecommendListResp2>>) -> Unit {
/**
 * Each invocation sends a fresh request and emits one ApiResult, or throws instead of emitting.
 */
override suspend fun invoke(collector: FlowCollector<ApiResult<SwipeRecommendListResp2>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<SwipeRecommendListResp2>> { continuation ->
        if (p8_2.a) {
            RayNetLog.debug("Reco", "SwipeRecommendList requested: $swipeRecommendList")
        }
        RequestRegistry.register(
            client.host,
            "Reco.SwipeRecommendList",
            SwipeRecommendListReq.ADAPTER,
            SwipeRecommendListResp2.ADAPTER
        )
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        // The network type given at construction overrides client.connectionType only when it is
        // non-null; the other optional values pass through as given, with bSeqId passed as the
        // timeout argument.
        requestApi.send(
            token = client.tag,
            url = client.path,
            type = bNetworkType ?: client.connectionType,
            method = client.host,
            query = "Reco.SwipeRecommendList",
            reason = sendAttr,
            body = swipeRecommendList.encode(),
            timeout = bSeqId,
            priority = bPriority,
            tag = bPackId,
            responseHandler = { response -> with(response) {
                // Only a success resumes normally; any other response becomes a NetException
                // carrying netCode, netMessage, code, message, toast and body.
                if (isSuccess) {
                    val resultPb = body?.let { SwipeRecommendListResp2.ADAPTER.decode(it) }
                    continuation.resume(
                        ApiResult(
                            resultPb ?: SwipeRecommendListResp2(),
                            toast,
                            serverTime
                        )
                    )
                    // This log is written after resume has been called, so the result has already
                    // been handed back to the suspended caller.
                    if (p8_2.a) {
                        RayNetLog.debug(
                            "Reco", "SwipeRecommendList requested successfully: $resultPb"
                        )
                    }
                } else
                    continuation.resumeWithException(NetException(netCode, netMessage, code, message, toast, body))
            } },
        ).also { pack ->
            continuation.invokeOnCancellation {
                // Cancelling the collector's coroutine cancels the send handle, so no response is
                // awaited.
                RayNetLog.info("Reco", "SwipeRecommendList was canceled")
                pack.cancel()
            }
        }
    })
}
}
