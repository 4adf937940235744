/*
 * Sends one pre-encoded body straight to the named service and method, with no envelope on either
 * side. send builds the control header from the caller's service, method and compression, builds
 * the request from the config, and suspends on a single connect call. The response is handed to
 * the callback exactly as returned, success or failure, after switching to Main or Default.
 */
package app.rpc.send

import app.net.Response2
import app.target.RequestFactory
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a single request to [service] and hands the raw response to [callback],
 * on the main dispatcher when [callbackOnMain] is set, else on the default one.
 * */
class SendRequest(
    private val context: NetworkManager,
    private val service: String,
    private val method: String,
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
        val managerId = context.manager.id

        // deviceInfo is left null in the control header; the device id is passed to connect as
        // sessionId instead, and is null when config.deviceInfo is null.
        val controlRequest = RequestFactory.buildControlRequest(
            sourceService = managerId,
            targetService = service,
            method = method,
            compressType = compressType,
            reason = reason,
            traceId = traceId,
            deviceInfo = null,
        )
        val config = context.config
        val request =
            RequestFactory.buildRequest(context = context.context, config = config)

        // A null timeoutMillis falls back to config.timeoutMillis; a value given by the caller
        // always wins.
        val timeoutMillis = timeoutMillis ?: config.timeoutMillis

        val response = context.manager.connect(
            source = managerId,
            timeoutMillis = timeoutMillis,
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

        // The callback runs inside withContext, so send returns only after the callback has
        // finished, and any exception it throws comes out of send.
        val coroutineScope = if (callbackOnMain) Dispatchers.Main else Dispatchers.Default
        withContext(coroutineScope) {
            callback(response)
        }
    }
}
