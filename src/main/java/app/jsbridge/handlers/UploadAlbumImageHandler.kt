/*
 * Handles the page's "uploadAlbumImage" call by asking the hosting web fragment to pick and upload
 * one image, then returning its url as showUrl. execute builds an ImagePickConfig from the size
 * limit and hands it to UploadImageCoroutine. That class calls back into getCallback().pickImage,
 * and execute suspends until the first url arrives.
 */
package app.jsbridge.handlers

import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.data.file.data.ImagePickConfig
import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody
import app.logging.AppLogger
import app.web.WebViewBridge
import kotlinx.coroutines.flow.first

class UploadAlbumImageHandler(callback: WebFragment2) : JsBridgeMethod {
    /**
     * Typed as WebViewBridge so UploadImageCoroutine can reach pickImage through getCallback.
     */
    private val callback: WebViewBridge = callback

    override fun name(): String = "uploadAlbumImage"

    fun getCallback(): WebViewBridge = callback

    override suspend fun execute(param: Map<String, Any>?): JsResponseBody? {
        if (param == null) return null
        val scene = param[SCENE]
        // Without a scene no picker is started and the bridge gets a null body.
        if (scene == null) return null
        // Only a Long is accepted; any other type or a missing key falls back to Long.MAX_VALUE.
        val maxImageSize = param[MAX_SIZE] as? Long ?: Long.MAX_VALUE
        val config = ImagePickConfig(maxImageSize, 1)
        val flow = UploadImageCoroutine(
            scene = scene.toString(),
            config = config,
            handler = this
        ).flow()
        // Suspends until the picker delivers a url, then first() cancels the flow, so later
        // deliveries are not collected.
        val url = flow.first()
        val result = HashMap<String, Any>()
        result[SHOW_URL] = url

        AppLogger.log("CommonJsBridge", "uploadAlbumImage return $result")

        return JsResponseBody().also {
            it.status = 200
            it.message = ""
            it.data = result
        }
    }

    companion object {
        private const val SCENE = "scene"
        private const val MAX_SIZE = "size_limit"

        private const val SHOW_URL = "showUrl"
    }
}
