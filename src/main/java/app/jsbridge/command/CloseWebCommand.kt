/*
 * Answers the H5 bridge call closeWeb by forwarding its parameters, unchanged, to the command
 * service under the same name and turning the returned result into a JsResponseBody. Success gives
 * status 200 and an empty message, while failure passes the result's own code and message through.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `closeWeb`。
 */
class CloseWebCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandCloseWeb", "closeWeb $params")
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                // Null data becomes an empty map, so the page never receives a null data field.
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
        const val NAME = "closeWeb"
    }
}
