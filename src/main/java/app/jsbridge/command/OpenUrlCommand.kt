/*
 * Handles the bridge method openUrl by passing its parameter map to the command service and
 * reshaping the result for the page.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `openUrl`。
 */
class OpenUrlCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        // Parameters are logged in full at debug level before dispatch.
        DelegatingLogger.instance.debug("CommandOpenUrl", "openUrl body: $params")
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                data = result.data ?: emptyMap<String, Any>()
            }
        } else {
            JsResponseBody().apply {
                status = result.code
                // A failed result keeps its own code as status, and a null message and null data
                // become an empty string and an empty map.
                message = result.message ?: ""
                data = result.data ?: emptyMap<String, Any>()
            }
        }
    }

    companion object {
        const val NAME = "openUrl"
    }
}
