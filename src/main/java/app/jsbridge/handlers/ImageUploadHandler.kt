/*
 * Handles the uploadImage bridge call. It passes the type parameter to the bridge's fetchData and
 * suspends until its callback supplies a URL, which is returned under showUrl with status 200.
 */
package app.jsbridge.handlers

import app.jsbridge2.JsBridgeMethod
import app.web.WebViewBridge
import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.libs.js_bridge.model.JsResponseBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImageUploadHandler(callback: WebFragment2) : JsBridgeMethod {
    private val callback: WebViewBridge = callback

    companion object {
        private const val SHOW_URL = "showUrl"
        private const val TYPE = "type"
    }

    override fun name(): String = "uploadImage"

    override suspend fun execute(params: Map<String, Any?>?): JsResponseBody? {
        // Null params or a missing type returns null.
        if (params == null) return null
        val type = params["type"] ?: return null
        // suspendCoroutine waits with no timeout, and if fetchData calls back a second time, that
        // resume throws IllegalStateException.
        val showUrl = suspendCoroutine<String> { continuation ->
            callback.fetchData(type.toString()) { continuation.resume(it) }
        }
        val response = hashMapOf<String, Any?>()
        response[SHOW_URL] = showUrl
        return JsResponseBody().apply {
            status = 200
            message = ""
            data = response
        }
    }
}
