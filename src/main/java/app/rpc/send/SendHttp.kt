/*
 * Sends one body to the gateway's HTTP-forwarding method and unwraps the SendHttpResponse envelope
 * before the callback sees it. send builds a control header aimed at CProxy.SendHTTP with the
 * caller's compression, makes one connect call, then switches to the chosen dispatcher. Decoding
 * of the envelope happens inside that dispatcher, so with callbackOnMain set the reply is parsed
 * on the main thread. A failed response reaches the callback untouched, while a success is passed
 * on as a copy whose body is the inner HTTP body.
 */
package app.rpc.send

import app.json.GsonHolder
import app.net.Response2
import app.target.RequestFactory
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RPCReason
import cproxy.SendHttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a request through the gateway's CProxy.SendHTTP and, on success,
 * hands the unwrapped HTTP body to [callback].
 */
class SendHttp(
    private val context: NetworkManager,
    private val compressType: CompressType,
    private val reason: RPCReason,
    private val traceId: String,
    private val timeoutMillis: Long?,
    private val appKey: String,
    private val path: String?,
    private val connectionType: ConnectionType,
    private val body: ByteArray?,
    private val contentType: ContentType,
    private val priority: Priority,
    private val callbackOnMain: Boolean,
    private val callback: (Response2) -> Unit
) {
    suspend fun send() {
        val sourceService = context.manager.id
        val controlRequest = RequestFactory.buildControlRequest(
            sourceService = sourceService,
            targetService = "api.gateway.cproxy",
            method = "CProxy.SendHTTP",
            compressType = compressType,
            reason = reason,
            traceId = traceId,
            deviceInfo = null,
        )
        val config = context.config
        val request = RequestFactory.buildRequest(context = context.context, config = config)
        // A null timeoutMillis falls back to the config default, the same way as in the other
        // senders.
        val timeout = timeoutMillis ?: config.timeoutMillis

        // body is sent exactly as given, so the caller must already have encoded it in the format
        // contentType names; the same contentType picks the decoder for the reply below.
        val response = context.manager.connect(
            source = sourceService,
            timeoutMillis = timeout,
            appKey = appKey,
            path = path,
            connectionType = connectionType,
            sessionId = config.deviceInfo?.getDeviceId(),
            request = request,
            control = controlRequest,
            body = body,
            contentType = contentType,
            priority = priority
        )
        val coroutineScope = if (callbackOnMain) Dispatchers.Main else Dispatchers.Default
        withContext(coroutineScope) {
            val responseBody = response.body
            // A failed response keeps its original body and compressType, and no decoding is
            // attempted on it.
            if (!response.isSuccess()) {
                callback(response)
            } else {
                if (responseBody != null) {
                    // The envelope is decoded with the same content type used for the request, so
                    // a reply in any other format would fail to parse here.
                    val sendHttpResponse = when (contentType) {
                        ContentType.PROTOBUF -> SendHttpResponse.ADAPTER.decode(responseBody)
                        ContentType.JSON -> GsonHolder.fromJson(
                            SendHttpResponse::class.java,
                            String(responseBody, Charsets.UTF_8)
                        )
                    }
                    // The copy keeps every other field of the outer response but replaces the body
                    // with the inner HTTP body and marks it COMPRESS_TYPE_NONE.
                    callback(
                        response.copy(
                            body = sendHttpResponse.body.toByteArray(),
                            compressType = CompressType.COMPRESS_TYPE_NONE
                        )
                    )
                } else {
                    // A success with no body still reaches the callback, with a null body and
                    // no compressType.
                    callback(response.copy(body = null, compressType = CompressType.COMPRESS_TYPE_NONE))
                }
            }
        }
    }
}
