/*
 * Handles the uploadVideo bridge call. It reads a scene plus optional duration and size limits,
 * and asks the bridge to pick a video with that config. It waits for the first URL from the picker
 * callback and returns it under showUrl with status 200.
 */
package app.jsbridge.handlers

import app.jsbridge2.JsBridgeMethod
import app.logging.AppLogger
import app.web.WebViewBridge
import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.data.file.data.VideoPickConfig
import com.live.darling.libs.js_bridge.model.JsResponseBody
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class VideoUploadHandler(callback: WebFragment2) : JsBridgeMethod {
    private val callback: WebViewBridge = callback

    companion object {
        private const val MAX_DURATION = "duration_limit_max"
        private const val MAX_SIZE = "size_limit"
        private const val MIN_DURATION = "duration_limit_min"
        private const val SCENE = "scene"
        private const val SHOW_URL = "showUrl"
    }

    override fun name(): String = "uploadVideo"

    override suspend fun execute(params: Map<String, Any?>?): JsResponseBody? {
        // A null params map or a missing scene returns null.
        if (params == null) return null
        val scene = params["scene"] ?: return null
        val response = hashMapOf<String, Any?>()
        // Each limit is used only when its value is a Long. A missing key or another numeric type,
        // such as Int or Double, falls back to Long.MIN_VALUE for the minimum and Long.MAX_VALUE
        // for the others.
        val videoPickConfig = VideoPickConfig(
            (params[MIN_DURATION] as? Long) ?: Long.MIN_VALUE,
            (params[MAX_DURATION] as? Long) ?: Long.MAX_VALUE,
            (params["size_limit"] as? Long) ?: Long.MAX_VALUE
        )
        // Waits for the first URL delivered by the picker callback
        val showUrl = callbackFlow<String> {
            callback.pickVideo(scene.toString(), videoPickConfig, this::trySend)
            awaitClose()
        }.first()
        // Later picker callbacks are ignored because first() already cancelled the flow.
        response[SHOW_URL] = showUrl
        AppLogger.instance.log("CommonJsBridge", "uploadVideo return $response")
        return JsResponseBody().apply {
            status = 200
            message = ""
            data = response
        }
    }
}
