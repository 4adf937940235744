/*
 * Implements the bridge method deleteAccount: execute logs the raw parameters, hands them to
 * CommandService.sendCommand with NAME as the command, and maps the result onto a JsResponseBody.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `deleteAccount`。
 */
class DeleteAccountCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    /**
     * The handler is stored under its CommandService type, and execute needs nothing from it but
     * sendCommand.
     */
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandDeleteAccount", "deleteAccount body: $params")
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                data = result.data ?: emptyMap<String, Any>()
            }
        } else {
            JsResponseBody().apply {
                // On failure the service's own code becomes the status, and a null message is sent
                // as an empty string.
                status = result.code
                message = result.message ?: ""
                data = result.data ?: emptyMap<String, Any>()
            }
        }
    }

    companion object {
        const val NAME = "deleteAccount"
    }
}
