/*
 * Routes commands from a web page's JS bridge, by name, to calls on a RequestBuilder and wraps
 * every failure as a JsBridgeResponse error. sendCommand first reads the optional "ext" map, then
 * checks each command's own params and returns early on the first bad one. For valid input, the
 * call on actions supplies the result. Code 20001 covers bad or missing params and any thrown
 * exception, and 20000 covers an unknown command name.
 */
package app.command

import app.log.delegate.RequestBuilder
import com.live.darling.libs.js_bridge.biz.model.BaseCommandResponse
import jsbridge.JsBridgeCommand
import jsbridge.JsBridgeResponse
import v1.RechargeParams

class JsBridgeHandler(private val actions: RequestBuilder) : CommandService {
    override suspend fun sendCommand(name: String, params: Map<String, Any>?): JsBridgeResponse<out BaseCommandResponse> {

        // Generic types are erased, so the cast checks only that the value is a Map. A String for
        // "ext" throws and returns 20001 here, while a Map holding non-String keys passes. An
        // absent "ext" or a null params gives null, which setNavBar and openRecharge pass on as
        // is.
        val ext = try {
            params?.get("ext") as Map<String, Any>?
        } catch (e: Exception) {
            return JsBridgeResponse(20001, "Illegal parameter \"ext\".", BaseCommandResponse())
        }


        // Every branch either returns an error early or yields the action's response as res. A
        // ClassCastException from a param of the wrong type, such as a number for "title", lands
        // in the catch below, as does any exception from actions.
        try {
            val res = when (name) {
                "uploadImage" -> {
                    /**
                     * type：上传源
                     */
                    val type = params?.get("type") as String? ?: ""
                    // A null params, an absent key and an empty string all become "" and fail in
                    // the same way.
                    if (type.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"type\".", BaseCommandResponse())
                    }
                    actions.withTimeout()
                }
                "share" -> {
                    /**
                     * title：分享标题
                     * content：分享内容
                     * imgUrl：图片链接
                     * link：链接
                     */
                    val title = params?.get("title") as String? ?: ""
                    // The share fields are checked in this order, so only the first missing one is
                    // named in the message. All four must be non-empty before withRetry runs.
                    if (title.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"title\".", BaseCommandResponse())
                    }

                    val content = params?.get("content") as String? ?: ""
                    if (content.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"content\".", BaseCommandResponse())
                    }

                    val imgUrl = params?.get("imgUrl") as String? ?: ""
                    if (imgUrl.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"imgUrl\".", BaseCommandResponse())
                    }

                    val link = params?.get("link") as String? ?: ""
                    if (link.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"link\".", BaseCommandResponse())
                    }
                    actions.withRetry(title, content, link)
                }
                "setNavBar" -> {
                    /**
                     * visible：导航栏是否可见
                     * title:标题名称
                     * backgroundColor:导航栏背景颜色
                     * titleColor:标题颜色
                     */

                    val visible = (params?.get("visible") as? Long)?.toInt() ?: -1
                    val backgroundColor = params?.get("backgroundColor") as String? ?: ""
                    val title = params?.get("title") as String? ?: ""
                    val titleColor = params?.get("titleColor") as String? ?: ""
                    // visible must arrive as a Long: 1L becomes 1, but an Int, a Double or an
                    // absent value becomes -1 and is reported as missing. The safe cast gives null
                    // here rather than throwing. The three string fields may stay empty.
                    if (visible == -1) {
                        return JsBridgeResponse(20001, "Missing parameter \"visible\".", BaseCommandResponse())
                    }
                    val data = JsBridgeCommand(
                        visible,
                        backgroundColor,
                        title,
                        titleColor,
                        ext
                    )
                    actions.withParams(data)
                }
                "openUrl" -> {
                    /**
                     * url:跳转url
                     */
                    val url = params?.get("url") as String? ?: ""
                    if (url.isEmpty()) {
                        return JsBridgeResponse(20001, "Missing parameter \"url\".", BaseCommandResponse())
                    }
                    actions.withCache()
                }
                "closeWeb" -> {
                    /**
                     * 无参数
                     */
                    actions.withBody()
                }
                "openRecharge" -> {
                    /**
                     * ext:透传字段
                     */
                    actions.withListener(RechargeParams(ext))
                }
                "getUserInfo" -> {
                    /**
                     * 无参数
                     */
                    actions.withHeaders()
                }
                "deleteAccount" -> {
                    actions.getBaseRequest()
                }
                else -> return JsBridgeResponse(20000, "The business side does not implement the interface functionality.", BaseCommandResponse())
            }
            return res
        } catch (e: Exception) {
            // e.message may be null, so the error text can be null as well. It uses the same code
            // 20001 as a bad param.
            return JsBridgeResponse(20001, e.message, BaseCommandResponse())
        }
    }
}
