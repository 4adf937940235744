/*
 * Performs one File.ConfirmUploadInfo remote call as a suspending block whose single result goes
 * to a FlowCollector. On invoke it registers the ConfirmUploadInfoReq and ConfirmUploadInfoRsp
 * adapters under session.host, obtains RequestApi from ServiceLocator, sends the encoded request
 * and suspends on a cancellable continuation. The response handler either resumes the continuation
 * with an ApiResult or builds a NetException and hands it, with the continuation, to m_2.g.
 * Cancelling the wait cancels the sent call.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority

/**
 * Because it is a suspend function of a FlowCollector, an instance fits where the flow builder
 * expects its block. When connectionType is null, session.connectionType is used instead.
 */
class ConfirmUploadInfoCall(
    val request: ConfirmUploadInfoReq,
    val session: NoticeStub,
    val connectionType: com.live.darling.libs.raynet.base.publish.ConnectionType?,
    val timeout: kotlin.Int,
    val tag: kotlin.Long?,
    val priority: Priority?,
    val traceId: String?
) : suspend (FlowCollector<ApiResult<ConfirmUploadInfoRsp>>) -> Unit {
    // Sends the request, waits for the decoded response and emits it to the collector.
    override suspend fun invoke(collector: FlowCollector<ApiResult<ConfirmUploadInfoRsp>>): Unit = with(collector) {
        // Nothing is emitted until the response handler resumes this continuation, and a cancelled
        // wait never reaches emit.
        val result = suspendCancellableCoroutine<ApiResult<app.proto.ConfirmUploadInfoRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("File", "ConfirmUploadInfo requested: $request")
            }
            RequestRegistry.register(
                session.host,
                "File.ConfirmUploadInfo",
                app.proto.ConfirmUploadInfoReq.ADAPTER,
                app.proto.ConfirmUploadInfoRsp.ADAPTER
            )
            // A missing RequestApi implementation throws IllegalStateException out of invoke, so
            // no request is sent.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            val requestApi = service as RequestApi
            val callHandle = requestApi.send(
                token = session.tag,
                url = session.path,
                type = connectionType ?: session.connectionType,
                method = session.host,
                query = "File.ConfirmUploadInfo",
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = { response ->
                    if (response.isSuccess()) {
                        val payload = response.body
                        // Example: with an isSuccess response and a null body, data is null and
                        // the ApiResult holds a fresh ConfirmUploadInfoRsp() instead.
                        val data = if (payload != null) app.proto.ConfirmUploadInfoRsp.ADAPTER.decode(payload) else null
                        continuation.resume(
                            ApiResult(
                                data ?: app.proto.ConfirmUploadInfoRsp(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // This runs after resume and prints data, so it shows null for a reply
                        // that has no body.
                        if (p8_2.a) {
                            RayNetLog.info("File", "ConfirmUploadInfo requested successfully: $data")
                        }
                    } else {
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
            )
            // Cancellation of the waiting coroutine logs a warning and calls cancel(null) on the
            // handle returned by send.
            continuation.invokeOnCancellation { t ->
                RayNetLog.warn("File", "ConfirmUploadInfo was canceled")
                callHandle.cancel(null)
            }
        }
        emit(result)
    }
}
