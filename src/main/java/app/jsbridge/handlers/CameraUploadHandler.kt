/*
 * Handles the uploadCameraImage bridge call. It requires a scene parameter and asks the web bridge
 * to open the camera for that scene. It then suspends until the callback delivers a URL, and
 * returns that URL under showUrl in a status-200 response.
 */
package app.jsbridge.handlers

import app.jsbridge2.JsBridgeMethod
import app.logging.AppLogger
import app.web.WebViewBridge
import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.libs.js_bridge.model.JsResponseBody
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class CameraUploadHandler(callback: WebFragment2) : JsBridgeMethod {
    private val callback: WebViewBridge = callback

    companion object {
        private const val SCENE = "scene"
        private const val SHOW_URL = "showUrl"
    }

    override fun name(): String = "uploadCameraImage"

    override suspend fun execute(params: Map<String, Any?>?): JsResponseBody? {
        // A null params map or a missing scene yields null rather than an error response.
        if (params == null) return null
        val scene = params["scene"] ?: return null
        val response = hashMapOf<String, Any?>()
        val filterCompatConfig = CameraCompatConfig(null)
        // Waits for the first URL delivered by the camera callback
        val showUrl = callbackFlow<String> {
            callback.pickCamera(scene.toString(), filterCompatConfig, this::trySend)
            awaitClose()
        }.first()
        // first() has already cancelled the flow after one value, so any later camera callback's
        // trySend returns a failed result without effect.
        response[SHOW_URL] = showUrl
        AppLogger.instance.log("CommonJsBridge", "uploadCameraImage return $response")
        return JsResponseBody().apply {
            status = 200
            message = ""
            data = response
        }
    }
}
