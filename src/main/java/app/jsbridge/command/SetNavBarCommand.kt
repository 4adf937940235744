/*
 * Exposes setNavBar to H5 pages: execute suspends on sendCommand with NAME and the page's
 * parameters, then builds a JsResponseBody from the result.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `setNavBar`。
 */
class SetNavBarCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandSetNavBar", "setNavBar $params")
        val result = invoke.sendCommand(NAME, params)
        // Only isSuccess picks the branch; on success the status is fixed at 200 whatever code the
        // result holds, and the message is cleared.
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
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

    /**
     * NAME is used both by name() and as the command sent, keeping the two in step.
     */
    companion object {
        const val NAME = "setNavBar"
    }
}
