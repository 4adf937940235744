/*
 * Implements the bridge method share as a thin relay: the page's parameters go unchanged to
 * sendCommand under NAME and the result is copied into a JsResponseBody.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `share`。
 */
class ShareCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandShare", "share $params")
        val result = invoke.sendCommand(NAME, params)
        // Both branches fall back to an empty map for null data, so the response data is never
        // null.
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                data = result.data ?: emptyMap<String, Any>()
            }
        } else {
            JsResponseBody().apply {
                status = result.code
                // A null failure message is sent as an empty string.
                message = result.message ?: ""
                data = result.data ?: emptyMap<String, Any>()
            }
        }
    }

    companion object {
        const val NAME = "share"
    }
}
