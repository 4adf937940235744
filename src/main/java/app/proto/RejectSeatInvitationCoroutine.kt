/*
 * Performs one LiveRoom.RejectSeatInvitation RPC and emits its outcome to a flow collector. The
 * class is a suspend function of a FlowCollector, which matches the block type that flow { }
 * expects. Each invocation registers the request and response adapters, looks up RequestApi
 * through ServiceLocator, sends the encoded request and suspends until the response handler
 * resumes it. Success emits one ApiResult, failure throws NetException into the flow, and
 * cancelling the collector cancels the pending send.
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

class RejectSeatInvitationCoroutine(
    private val rejectSeatInvitationReq: RejectSeatInvitationReq,
    private val client: BizRpcClient,
    private val bNetworkType: ConnectionType? = null,
    private val sendAttr: Int = 0,
    private val bSeqId: Long? = null,
    private val bPriority: Priority? = null,
    private val bPackId: String? = null
) : suspend (FlowCollector<ApiResult<RejectSeatInvitationRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<RejectSeatInvitationRsp>>): Unit = with(collector) {
    emit(suspendCancellableCoroutine<ApiResult<RejectSeatInvitationRsp>> { continuation ->
        if (p8_2.a) {
            RayNetLog.debug("LiveRoom", "RejectSeatInvitation requested: $rejectSeatInvitationReq")
        }
        // Registers the adapter pair for this method name under client.address before the send
        // that uses it.
        RequestRegistry.register(
            client.address,
            "LiveRoom.RejectSeatInvitation",
            RejectSeatInvitationReq.ADAPTER,
            RejectSeatInvitationRsp.ADAPTER
        )
        // A missing RequestApi throws from inside the suspend block, so the flow fails before
        // anything is sent.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
        requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            type = bNetworkType ?: client.connectionType,
            method = client.address,
            query = "LiveRoom.RejectSeatInvitation",
            reason = sendAttr,
            body = rejectSeatInvitationReq.encode(),
            timeout = bSeqId,
            priority = bPriority,
            tag = bPackId,
            responseHandler = { response -> with(response) {
                if (isSuccess) {
                    // A successful response without a body falls back to a default
                    // RejectSeatInvitationRsp, so the emitted value is never null.
                    val resultPb = body?.let { RejectSeatInvitationRsp.ADAPTER.decode(it) }
                    continuation.resume(
                        ApiResult(
                            resultPb ?: RejectSeatInvitationRsp(),
                            toast,
                            serverTime
                        )
                    )
                    if (p8_2.a) {
                        RayNetLog.debug(
                            "LiveRoom", "RejectSeatInvitation requested successfully: $resultPb"
                        )
                    }
                } else
                    continuation.resumeWithException(NetException(netCode, netMessage, code, message, toast, body))
            } },
        ).also { pack ->
            continuation.invokeOnCancellation {
                // pack is the handle returned by send, and cancelling it stops the outstanding
                // request; kotlinx ignores any later resume on the cancelled continuation.
                RayNetLog.info("LiveRoom", "RejectSeatInvitation was canceled")
                pack.cancel()
            }
        }
    })
}
}
