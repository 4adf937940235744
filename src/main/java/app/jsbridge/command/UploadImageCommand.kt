/*
 * Relays the bridge method uploadImage to the command service and maps its result onto a
 * JsResponseBody, with status 200 on success and the service's own code on failure.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `uploadImage`。
 */
class UploadImageCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        // The log message carries no method name, so the tag CommandUploadImage is what identifies
        // this entry.
        DelegatingLogger.instance.debug("CommandUploadImage", "body: $params")
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                // Null data on either branch is replaced with an empty map.
                data = result.data ?: emptyMap<String, Any>()
            }
        } else {
            JsResponseBody().apply {
                status = result.code
                message = result.message ?: ""
                data = result.data ?: emptyMap<String, Any>()
            }
        }
    }

    companion object {
        const val NAME = "uploadImage"
    }
}
