/*
 * Serves the bridge method getUserInfo by sending its parameters to the command service under NAME
 * and converting the result to a JsResponseBody. Unlike the plain pass-through commands, a
 * successful result is unwrapped before it reaches the page.
 */
package app.jsbridge.command

import app.command.CommandService
import app.command.JsBridgeHandler as CommandServiceImpl
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import com.live.darling.libs.js_bridge.biz.model.GetUserInfoResponse
import com.live.darling.libs.js_bridge.model.JsResponseBody

/**
 * H5 桥方法 `getUserInfo`。
 */
class GetUserInfoCommand(
    invoke: CommandServiceImpl,
) : JsBridgeMethod {
    private val invoke: CommandService = invoke

    override fun name(): String = NAME

    override suspend fun execute(params: Map<String, Any?>): JsResponseBody {
        DelegatingLogger.instance.debug("CommandGetUserInfo", "getUserInfo body: $params")
        val result = invoke.sendCommand(NAME, params)
        return if (result.isSuccess) {
            // 成功时只返回 GetUserInfoResponse 内的 data
            val data = (result.data as? GetUserInfoResponse)?.data
            JsResponseBody().apply {
                status = 200
                message = ""
                this.data = data ?: emptyMap<String, Any>()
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
        const val NAME = "getUserInfo"
    }
}
