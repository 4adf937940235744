/*
 * Bridges the H5 call openRecharge to the native command layer: the parameters go to sendCommand
 * unchanged and the outcome comes back as a JsResponseBody.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `openRecharge`。
 */
class OpenRechargeCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandOpenRecharge", "openRecharge $params")
        // The command name sent is the same NAME that name() reports, so the service sees the
        // bridge method's own name.
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            JsResponseBody().apply {
                status = 200
                message = ""
                // A successful result with null data still yields status 200, with an empty map as
                // data.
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
        const val NAME = "openRecharge"
    }
}
