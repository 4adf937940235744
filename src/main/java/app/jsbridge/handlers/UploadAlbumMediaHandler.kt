/*
 * Handles the page's "uploadAlbumMedia" call, which lets the user pick either an image or a video
 * and returns the media type and uploaded url. execute turns the bridge's limits into an
 * ImagePickConfig and a VideoPickConfig and combines them in a BothPickConfig. It gives that to
 * BothPickCoroutine together with this handler, then suspends on the first value of its flow. The
 * flow's first and second components become mediaType and showUrl.
 */
package app.jsbridge.handlers

import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.data.file.data.BothPickConfig
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.VideoPickConfig
import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody
import app.logging.AppLogger
import app.web.WebViewBridge
import kotlinx.coroutines.flow.first

class UploadAlbumMediaHandler(
    callback: WebFragment2,
) : JsBridgeMethod {
    /**
     * Renamed on the JVM because the property's default getter getCallback would clash with the
     * explicit getCallback() function below.
     */
    @get:JvmName("callbackBridge") val callback: WebViewBridge = callback

    override fun name(): String = "uploadAlbumMedia"

    fun getCallback(): WebViewBridge {
        return callback
    }

    override suspend fun execute(param: Map<String, Any>?): JsResponseBody? {
        if (param == null) return null
        val scene = param[SCENE]
        // Without a scene no picker is started and the bridge gets a null body.
        if (scene == null) return null
        val imageConfig = ImagePickConfig(param[MAX_IMAGE_SIZE] as? Long ?: Long.MAX_VALUE, 1)
        // Each limit must be a Long. A missing key or any other type falls back to Long.MIN_VALUE
        // for the minimum duration and Long.MAX_VALUE for the maximums.
        val videoConfig = VideoPickConfig(
            param[MIN_VIDEO_DURATION] as? Long ?: Long.MIN_VALUE,
            param[MAX_VIDEO_DURATION] as? Long ?: Long.MAX_VALUE,
            param[MAX_VIDEO_SIZE] as? Long ?: Long.MAX_VALUE
        )
        val pickConfig = BothPickConfig(imageConfig, videoConfig)
        val coroutine = BothPickCoroutine(
            this,
            scene.toString(),
            pickConfig
        )
        val result = HashMap<String, Any?>()
        // Suspends until the picker delivers its first result; first() then cancels the flow.
        coroutine.flow().first().also {
            result[MEDIA_TYPE] = it.first
            result[SHOW_URL] = it.second
        }

        AppLogger.log("CommonJsBridge", "uploadAlbumMedia return $result")

        // Values in data may be null because the map is typed Any?.
        return JsResponseBody().also {
            it.status = 200
            it.message = ""
            it.data = result
        }
    }

    companion object {
        private const val SCENE = "scene"
        private const val MAX_IMAGE_SIZE = "image_size_limit"
        private const val MIN_VIDEO_DURATION = "video_duration_limit_min"
        private const val MAX_VIDEO_DURATION = "video_duration_limit_max"
        private const val MAX_VIDEO_SIZE = "video_size_limit"

        private const val MEDIA_TYPE = "mediaType"
        private const val SHOW_URL = "showUrl"
    }
}
