/*
 * Performs a single File.GetUploadInfo call and emits its ApiResult to a FlowCollector when
 * invoked. Each run registers the adapters, fetches RequestApi from ServiceLocator, encodes the
 * request and sends it using fields of the NoticeStub client, then suspends. The send callback
 * either decodes the reply and resumes the coroutine, or passes a NetException together with the
 * continuation to m_2.g. A cancellation handler ties coroutine cancellation to the request handle.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * The client supplies token (tag), url (path), method (host) and a fallback connection type used
 * when connectionType is null.
 */
class GetUploadInfoCoroutine(
    private val body: GetUploadInfoReq,
    private val client: NoticeStub,
    private val connectionType: ConnectionType?,
    private val connectionTimeSpanMs: Int,
    private val debounceDurationMs: Long?,
    private val defaultPriority: Priority?,
    private val requestId: String?
) : suspend (FlowCollector<ApiResult<GetUploadInfoResp>>) -> Unit {
/**
 * Nothing is emitted if the coroutine is cancelled while waiting, because
 * suspendCancellableCoroutine throws instead of returning.
 */
override suspend fun invoke(self: FlowCollector<ApiResult<GetUploadInfoResp>>) {
    val result: ApiResult<GetUploadInfoResp> =
        suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("File", "${"GetUploadInfo"} requested: $body")
            }
            
            // Registered with both adapters before sending, keyed by client.host and the method
            // name. This runs on every call.
            RequestRegistry.register(
                client.host,
                "File.GetUploadInfo",
                GetUploadInfoReq.ADAPTER,
                GetUploadInfoResp.ADAPTER
            )
            
            // A missing implementation throws IllegalStateException after registration but before
            // the body is encoded or sent.
            val service = ServiceLocator.get(RequestApi::class.java)
            if (service == null) {
                val message = l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
                throw IllegalStateException(message.toString())
            }
            val requestApi = service as RequestApi
            // The request is serialized exactly once and passed to send as raw bytes.
            val bytes = body.encode()
            
            // The eighth argument is left to the interface's default value.
            val handle = requestApi.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "File.GetUploadInfo",
                reason = connectionTimeSpanMs,
                body = bytes,
                timeout = debounceDurationMs,
                priority = defaultPriority,
                tag = requestId
            ) { res: Response2 ->
                if (res.isSuccess()
                ) {
                    // If the response has no body, decoding is skipped and data2 stays null.
                    val data2 = res.body?.let { GetUploadInfoResp.ADAPTER.decode(it) }
                    // A null data2 becomes a default GetUploadInfoResp(), so a successful call
                    // always resumes with a non-null payload. Resuming happens before the optional
                    // success log.
                    continuation.resume(ApiResult(data2 ?: GetUploadInfoResp(), res.toast, res.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info(
                            "File",
                            "${"GetUploadInfo"} requested successfully: $data2"
                        )
                    }
                } else {
                    // The failure path copies all six error fields from the response into the
                    // NetException.
                    m_2.g(
                        NetException(res.netCode, res.netMessage, res.code, res.message, res.toast, res.body),
                        continuation
                    )
                }
            }
            
            // The handle exists by the time this handler is registered, so a cancellation after
            // send can always reach it.
            continuation.invokeOnCancellation { cause ->
                RayNetLog.warn("File", "${"GetUploadInfo"} was canceled")
                handle.cancel(null)
            }
        }
    // Exactly one value per invocation reaches the collector, and only on the success path.
    self.emit(result)
}
}
