/*
 * Logs each request before passing it down the chain and each response after it returns, without
 * changing either. Bodies are logged as single-line Base64, or as an empty string when absent.
 * Public params and request control are turned into JSON by their own encoders, and selected
 * response fields are gathered into a JSONObject. Both log entries show the URL that was chosen by
 * connection type.
 */
package net.landevex

import app.continuation.RealInterceptorChain
import app.lifecycle.RayNetLog
import android.util.Base64
import app.net.Interceptor2
import app.net.Response2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import org.json.JSONObject

/**
 * 日志拦截器类，用于在网络请求前后记录请求和响应的详细信息。
 * 该拦截器可以打印请求的URL、参数、请求体等信息，以及响应的状态码、消息、响应体等信息。
 */
class LogInterceptor : Interceptor2 {

    /**
     * Every entry this interceptor writes is logged under this tag.
     */
    private val tag = "LogInterceptor"

    /**
     * 拦截器核心方法，在请求发送前后记录日志。
     * @param chain 拦截器链，包含当前请求和后续拦截器的处理链。
     * @return 响应对象，经过拦截器处理后的响应。
     */
    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        // 获取当前请求对象
        val request = chain.request
        // 将请求体进行Base64编码，用于日志记录
        val requestBodyBase64 = request.body?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        // 根据连接类型获取请求的URL
        val url = when (request.connectionType) {
            // Only PERSISTENT uses persistentConnectionUrl, and every other type uses
            // inconstantConnectionUrl. A null URL is printed as "null".
            ConnectionType.PERSISTENT -> request.persistentConnectionUrl
            else -> request.inconstantConnectionUrl
        }

        // 记录请求日志，包括URL、公共参数、请求控制信息和请求体
        RayNetLog.info(
            tag,
            "network request：\n" +
                    "url:$url " +
                    "\npubPara:${String(request.publicParams.encoder.invoke(request.publicParams, ContentType.JSON))}" +
                    " \nreqControl:${String(request.requestControl.encoder.invoke(request.requestControl, ContentType.JSON))}" +
                    " \nbody:$requestBodyBase64"
        )

        // 继续执行拦截器链，获取响应
        val response = chain.proceed(request)
        // 将响应体进行Base64编码，用于日志记录
        val responseBodyBase64 = response.body?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""

        // 构建响应控制信息的日志对象
        val rspControl = JSONObject().apply {
            // Every value goes through a string template, so numbers are stored as strings and
            // nulls appear as "null".
            put("netCode", "${response.netCode}")
            put("netMessage", "${response.netMessage}")
            put("code", "${response.code}")
            put("message", "${response.message}")
            // The "encrypt" key holds the response's cryptoKeyId.
            put("encrypt", "${response.cryptoKeyId}")
            put("compressType", "${response.compressType}")
            put("serverTime", "${response.serverTime}")
            // The toast entry is left out when the toast map is null or empty.
            response.toast?.takeIf { it.isNotEmpty() }?.let { toast ->
                // 将toast信息拼接为字符串并添加到日志中
                val toastStr = StringBuilder().let { sb ->
                    toast.forEach { (key, value) ->
                        sb.append(key).append(":").append(value).append(",\n")
                    }
                    // Every pair ends with a separator, so the map {a=1, b=2} becomes
                    // "a:1,\nb:2,\n".
                    sb.toString()
                }
                put("toast", toastStr)
            }
        }

        // 记录响应日志，包括URL、服务、方法、响应控制信息和响应体
        RayNetLog.info(
            tag,
            "network response：${if (response.isSuccess()) "✅" else "❌"}" +
                "\nurl:$url" +
                " \nservice:${request.requestControl.service}" +
                " \nmethod:${request.requestControl.method}" +
                " \nrspControl:$rspControl" +
                " \nbody:$responseBodyBase64" +
                " \nseqId:${request.requestControl.seqId}"
        )
        // 返回处理后的响应
        return response
    }
}
