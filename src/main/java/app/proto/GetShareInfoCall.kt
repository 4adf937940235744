/*
 * Performs one Share.GetShareInfo request as a suspend function that can serve as a flow body. It
 * registers the request and response adapters, looks up the RequestApi implementation and sends
 * the encoded request. It then suspends until the send callback resumes it and emits the ApiResult
 * it was resumed with. Endpoint values come from the session, and connectionType overrides the
 * session's own when it is not null.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

class GetShareInfoCall(
    val request: GetShareInfoReq,
    val session: RelationStreamFactory,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?
) : suspend (FlowCollector<ApiResult<GetShareInfoRsp>>) -> Unit {

    // Sends the request and emits its result to the collector.
    override suspend fun invoke(scope: FlowCollector<ApiResult<GetShareInfoRsp>>) {
        if (p8_2.a) RayNetLog.info("Share", "GetShareInfo requested: $request")
        // Runs on every invocation, so each collection registers again before sending.
        RequestRegistry.register(
            session.firstValue,
            "Share.GetShareInfo",
            GetShareInfoReq.ADAPTER,
            GetShareInfoRsp.ADAPTER
        )
        // Fails with IllegalStateException when no RequestApi implementation is registered, before
        // anything is sent.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val ret = suspendCancellableCoroutine<ApiResult<GetShareInfoRsp>> { continuation ->
            val requestJob = requestApi.send(
                token = session.secondValue,
                url = session.thirdValue,
                type = connectionType ?: session.connectionType,
                method = session.firstValue,
                query = "Share.GetShareInfo",
                reason = retries,
                body = request.encode(),
                timeout = deadline,
                priority = priority,
                tag = tag,
            ) {
                if (it.isSuccess) {
                    // A success with no body yields an empty GetShareInfoRsp, so the result value
                    // is never null.
                    val ret = it.body?.let { body ->
                        GetShareInfoRsp.ADAPTER.decode(body)
                    }
                    continuation.resume(ApiResult(ret ?: GetShareInfoRsp(), it.toast, it.serverTime))
                    if (p8_2.a) RayNetLog.info("Share", "GetShareInfo requested successfully: $ret")
                } else {
                    // A non-success response becomes a NetException built from its netCode,
                    // netMessage, code, message, toast and body.
                    m_2.g(
                        NetException(it.netCode, it.netMessage, it.code, it.message, it.toast, it.body),
                        continuation
                    )
                }
            }
            // Cancelling the waiting coroutine logs a warning and cancels the request job as well.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Share", "GetShareInfo was canceled")
                requestJob.cancel(null)
            }
        }
        scope.emit(ret)
    }
}
