/*
 * Implements the "netRequest" JS bridge call, which lets a web page send a network request through
 * the app and get the result back as a JsResponseBody. The request runs in a coroutine on
 * Dispatchers.IO. A nonzero "isOld" sends the request as a form post through FormApi. Otherwise it
 * goes through RequestApi.send, with a ConnectionType chosen from "rpcType". Invalid input ends
 * with code 20001 and an empty data map. Every other outcome fills a data map with netCode,
 * netMessage, code, message, toast, a Base64 body and serverTime. If the caller is cancelled, the
 * launched job is cancelled too, and so is the pending Retrofit call if there is one.
 */
package app.bridge.image

import android.util.Base64
import android.util.Xml
import app.api.FormApi
import app.api.ServiceFactory
import app.device.JsonUtils
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import app.network4.RequestApi
import com.live.darling.libs.js_bridge.model.JsResponseBody
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import network.response.ApiResponse
import org.xmlpull.v1.XmlPullParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.util.regex.Pattern
import kotlin.coroutines.resume

/**
 * Bridge handler with no state of its own; each execute call builds its own job and call handle.
 */
class NetRequestCommand : JsBridgeMethod {

    companion object {
        /**
         * Returned by name(), and the same string is the key a web page uses to reach this
         * handler.
         */
        const val NAME = "netRequest"
    }

    override fun name() = NAME

    /**
     * The suppression covers the unchecked cast of "param" to a Map. execute suspends until one of
     * the branches resumes the continuation exactly once.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(body: Map<String, Any?>?): JsResponseBody {
        DelegatingLogger.d("CommandNetRequest", "body: $body")
        // The work is launched in a new CoroutineScope that is not tied to the caller's scope, so
        // caller cancellation reaches it only through invokeOnCancellation at the end.
        return suspendCancellableCoroutine { continuation ->
            var call: Call<*>? = null
            val job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A missing or non-String url becomes an empty string; each branch then
                    // decides whether an empty url is allowed.
                    val url = body?.get("url") as? String ?: ""
                    val param = try {
                        // A null param becomes an empty map, while a value that is not a Map
                        // throws ClassCastException and ends the call with 20001.
                        body?.get("param") as Map<String, Any?>? ?: emptyMap()
                    } catch (e: Exception) {
                        continuation.resume(JsResponseBody(20001, "Illegal parameter \"param\".", emptyMap()))
                        return@launch
                    }
                    // Only a Long value counts; a missing or differently typed "isOld" falls back
                    // to 0, which selects the RequestApi branch.
                    val isOld = (body?.get("isOld") as? Long ?: 0L).toInt()
                    if (isOld != 0) {
                        // 路由到FormApi
                        if (url.isEmpty()) {
                            continuation.resume(JsResponseBody(20001, "Missing parameter \"url\".", emptyMap()))
                            return@launch
                        }
                        // A malformed url makes URL throw MalformedURLException, which the outer
                        // catch turns into a -1 response.
                        val uri = URL(url)
                        val host = uri.protocol + "://" + uri.host + if (uri.port > 0) ":${uri.port}" else ""
                        val path = uri.path + uri.query.let { query->
                            if (query.isNullOrEmpty()) {
                                ""
                            } else {
                                "?$query"
                            }
                        }
                        (ServiceFactory.createService(host) as FormApi).postForm(
                            path,
                            param.mapNotNull {entry ->
                                entry.value?.let {
                                    // Entries whose value is null are dropped, so they are not
                                    // sent as form fields.
                                    entry.key to it
                                }
                            }.toMap()
                        ).also { call = it }.enqueue(object : Callback<ApiResponse<com.google.gson.JsonElement>> {
                            override fun onResponse(call: Call<ApiResponse<com.google.gson.JsonElement>>, response: Response<ApiResponse<com.google.gson.JsonElement>>) {
                                val apiResponse = response.body()
                                // The JSON form of the response's data is Base64-encoded from
                                // UTF-8 bytes with NO_WRAP, so the web side gets one line with no
                                // breaks.
                                val data = JsonUtils.toJson(apiResponse?.data)
                                val encodedBody = try {
                                    Base64.encode(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP).let {
                                        String(it, Charsets.UTF_8)
                                    }
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                    ""
                                }
                                // On HTTP success the outer code is 200 and the inner code is the
                                // API status, or 0 if there is no body. On HTTP failure both
                                // default to -1. serverTime is the device clock in both cases.
                                if (response.isSuccessful) {
                                    continuation.resume(
                                        JsResponseBody(
                                            200,
                                            "",
                                            mapOf(
                                                "netCode" to response.code(),
                                                "netMessage" to "",
                                                "code" to (apiResponse?.status ?: 0),
                                                "message" to (apiResponse?.msg ?: ""),
                                                "toast" to "",
                                                "body" to encodedBody,
                                                "serverTime" to System.currentTimeMillis()
                                            )
                                        )
                                    )
                                } else {
                                    continuation.resume(
                                        JsResponseBody(
                                            -1,
                                            apiResponse?.msg ?: "",
                                            mapOf(
                                                "netCode" to response.code(),
                                                "netMessage" to "",
                                                "code" to (apiResponse?.status ?: -1),
                                                "message" to (apiResponse?.msg ?: ""),
                                                "toast" to "",
                                                "body" to encodedBody,
                                                "serverTime" to System.currentTimeMillis()
                                            )
                                        )
                                    )
                                }
                            }

                            // A transport failure, such as no connection or a cancelled call,
                            // gives -1 codes, an empty body and serverTime 0.
                            override fun onFailure(call: Call<ApiResponse<com.google.gson.JsonElement>>, t: Throwable) {
                                val message = t.message
                                continuation.resume(JsResponseBody(
                                    -1,
                                    message ?: "",
                                    mapOf(
                                        "netCode" to -1,
                                        "netMessage" to "",
                                        "code" to -1,
                                        "message" to message,
                                        "toast" to "",
                                        "body" to "",
                                        "serverTime" to 0,
                                    )
                                ))
                            }

                        })
                    } else {
                        // 路由到RequestApi
                        val service = body?.get("service") as? String ?: ""
                        val method = body?.get("method") as? String ?: ""
                        // reason defaults to 1 and rpcType defaults to 0 (INCONSTANT) when they
                        // are absent or not Long values.
                        val reason = (body?.get("reason") as? Long ?: 1L).toInt()
                        val rpcType = (body?.get("rpcType") as? Long ?: 0L).toInt()
                        val persistentUrl = body?.get("persistentUrl") as? String ?: ""

                        // Values outside 0..3 are rejected first, so the else branch below is
                        // reached only for 3.
                        if (rpcType !in 0..3) {
                            continuation.resume(JsResponseBody(20001, "Illegal parameter \"rpcType\".", emptyMap()))
                            return@launch
                        }
                        val type = when (rpcType) {
                            0 -> ConnectionType.INCONSTANT
                            1 -> ConnectionType.PERSISTENT
                            2 -> ConnectionType.PERSISTENT_PRECEDE
                            else -> ConnectionType.INCONSTANT_PRECEDE
                        }
                        // url is required for types 0, 2 and 3, and persistentUrl for types 1, 2
                        // and 3. For example, rpcType 1 needs only persistentUrl, while rpcType 2
                        // needs both.
                        if (url.isEmpty() && (type == ConnectionType.INCONSTANT || type == ConnectionType.INCONSTANT_PRECEDE || type == ConnectionType.PERSISTENT_PRECEDE)) {
                            continuation.resume(JsResponseBody(20001, "Illegal parameter \"url\".", emptyMap()))
                            return@launch
                        }
                        if (persistentUrl.isEmpty() && (type == ConnectionType.PERSISTENT|| type == ConnectionType.INCONSTANT_PRECEDE || type == ConnectionType.PERSISTENT_PRECEDE)) {
                            continuation.resume(JsResponseBody(20001, "Illegal parameter \"persistentUrl\".", emptyMap()))
                            return@launch
                        }
                        if (service.isEmpty()) {
                            continuation.resume(JsResponseBody(20001, "Missing parameter \"service\".", emptyMap()))
                            return@launch
                        }
                        if (method.isEmpty()) {
                            continuation.resume(JsResponseBody(20001, "Missing parameter \"method\".", emptyMap()))
                            return@launch
                        }
                        // Take the cached implementation, or create and cache the registered one
                        val rpc = try {
                            // A lookup that throws is logged and treated as null; checkNotNull
                            // then throws IllegalStateException, which the outer catch reports as
                            // a -1 response carrying its message.
                            var impl = ServiceLocator.get(RequestApi::class.java)
                            impl
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        checkNotNull(rpc) { "Need impl ${RequestApi::class.java.simpleName} interface" }
                        // The arguments are passed as written: url as token, persistentUrl as url,
                        // "service" as method and "method" as query. Empty strings become null,
                        // and param is sent as UTF-8 JSON bytes.
                        rpc.send(
                            token = url.ifEmpty { null },
                            url = persistentUrl.ifEmpty { null },
                            type = type,
                            method = service,
                            query = method,
                            reason = reason,
                            body = JsonUtils.toJson(param).toByteArray(Charsets.UTF_8),
                            contentType = ContentType.JSON,
                            responseHandler = { response ->
                                val netMessage = response.netMessage?.let {
                                    // Only a literal "<html>" substring triggers extraction, and
                                    // an HTML error page is reduced to its title text. For
                                    // example, a block containing <title>Bad Gateway</title>
                                    // yields "Bad Gateway". Any parsing exception yields an empty
                                    // string.
                                    if (it.contains("<html>")) {
                                        try {
                                            // DOTALL mode lets the match span lines, and the lazy
                                            // ".*?" stops at the first closing html tag, so only
                                            // the first HTML block is parsed.
                                            Pattern.compile("(?s)<html[^>]*>.*?</html>").matcher(it).run {
                                                val html = if (find()) {
                                                    group()
                                                } else {
                                                    null
                                                }
                                                val title = if (html.isNullOrEmpty()) {
                                                    ""
                                                } else {
                                                    val parser = Xml.newPullParser()
                                                    var title = ""
                                                    parser.setInput(StringReader(html))
                                                    // Events are advanced until the first title start
                                                    // tag or the end of the document; nextText reads
                                                    // that element's text, and with no title the result
                                                    // stays empty.
                                                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                        if (parser.eventType == XmlPullParser.START_TAG && "title" == parser.name) {
                                                            title = parser.nextText()
                                                            break
                                                        } else {
                                                            parser.next()
                                                        }
                                                    }
                                                    title
                                                }
                                                title
                                            }
                                        } catch (e: Exception) {
                                            ""
                                        }
                                    } else {
                                        it
                                    }
                                } ?: ""
                                val encodedBody = try {
                                    // A null response body gives an empty string instead of
                                    // encoded bytes.
                                    response.body?.let {
                                        Base64.encode(it, Base64.NO_WRAP).let {
                                            String(it, Charsets.UTF_8)
                                        }
                                    } ?: ""
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                    ""
                                }
                                val data = mapOf(
                                    "netCode" to response.netCode,
                                    "netMessage" to netMessage,
                                    "code" to response.code,
                                    "message" to response.message,
                                    "toast" to response.toast,
                                    "body" to encodedBody,
                                    "serverTime" to response.serverTime
                                )
                                val responseBody = if (response.isSuccess()) {
                                    JsResponseBody(
                                        200,
                                        netMessage,
                                        data
                                    )
                                } else {
                                    JsResponseBody(
                                        response.netCode,
                                        netMessage,
                                        data
                                    )
                                }
                                continuation.resume(responseBody)
                            }
                        )
                    }
                } catch (e: Throwable) {
                    val message = e.message
                    val data = mapOf(
                        "netCode" to -1,
                        "netMessage" to "",
                        "code" to -1,
                        "message" to message,
                        "toast" to "",
                        "body" to "",
                        "serverTime" to 0
                    )
                    val responseBody = JsResponseBody(
                        -1,
                        message ?: "",
                        data
                    )
                    continuation.resume(responseBody)
                }
            }
            // call is assigned only in the FormApi branch, so in the RequestApi branch
            // cancellation stops only the launched job.
            continuation.invokeOnCancellation {
                job.cancel()
                call?.cancel()
            }
        }
    }
}
