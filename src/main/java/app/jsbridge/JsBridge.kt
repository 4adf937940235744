/*
 * Connects a page's JavaScript to native code in both directions. Native requests wait in
 * pendingRequests until JS calls register. After that, scheduleFlush posts a handler message whose
 * callback gives each request an id, stores its callback and sends it through sendToJs. When JS
 * calls callNative, the bridge pulls the JS message queue and parses it into models. For each
 * model it either runs and removes the stored callback (a response) or passes a request to a
 * registered JsBridgeMethod and answers with a "resp". The ready flag, flushScheduled and the
 * pending-message check stop a second flush from being posted while one is already waiting.
 */
package app.jsbridge

import android.content.Context
import android.content.ContextWrapper
import android.os.Message
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import av.JsMethodProvider
import com.google.android.gms.internal.measurement.p8_2
import com.google.gson.reflect.TypeToken
import com.live.darling.libs.js_bridge.model.JsBridgeResponseModel
import com.live.darling.libs.js_bridge.model.JsResponseBody
import com.live.darling.libs.js_bridge.model.NativeRequestModel
import com.live.darling.libs.js_bridge.utils.GsonUtils
import cv.CallbackHandler
import app.logging.Logger2
import app.device.JsonUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.locator.ServiceLocator
import app.jsbridge2.JsBridgeMethod
import app.jsbridge2.JsEvaluator
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type

/**
 * Bridge between the page's JavaScript (JSBridge) and native methods.
 */
internal class JsBridge(val context: Context, evaluator: JsEvaluator) {
    /**
     * Every outgoing javascript: string goes through this evaluator, both from sendToJs and from
     * callNative.
     */
    val webView: JsEvaluator = evaluator

    /** Counter used to build unique request ids. */
    var requestCounter: Long = 0L

    /**
     * Inside the class, this name refers to the nested private object, not the top-level one. The
     * lookup runs once, on the first getLogger call.
     */
    private val loggerLazy = lazy(LoggerProvider)

    /**
     * When this returns null, every logging call in the class is skipped through the ?. operator.
     */
    fun getLogger(): Logger2? = loggerLazy.value

    /** The registry's Logger2, or null when none is registered (logging stays off). */
    private object LoggerProvider : () -> Logger2? {
        /**
         * Any Throwable from the lookup becomes null without printing anything.
         */
        override fun invoke(): Logger2? = try {
            ServiceLocator.get(Logger2::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The message what code for a flush. Both scheduleFlush and the handler callback compare
     * against it.
     */
    private val notifyFrom = 19013921

    /**
     * Set only by register. Until then scheduleFlush posts nothing, so requests just pile up in
     * pendingRequests.
     */
    @Volatile
    var ready: Boolean = false

    val pendingRequests = arrayListOf<NativeRequestModel>()
    /**
     * Maps a method name to its implementation. dispatchModel looks requests up here by
     * model.name.
     */
    val nativeMethods = hashMapOf<String, JsBridgeMethod>()
    /**
     * Keyed by the generated request id. Each entry is removed once JS sends back the matching
     * response.
     */
    private val callbacks = hashMapOf<String, ((param: Map<String, Any?>) -> Unit)?>()

    fun scheduleFlush() {
        // All four conditions must hold: the bridge is registered, no flush is flagged, no flush
        // message is queued, and something is waiting to be sent.
        if (ready && !flushScheduled && !handler.hasMessages(notifyFrom) && pendingRequests.isNotEmpty()) {
            flushScheduled = true
            handler.sendEmptyMessage(notifyFrom)
        }
    }

    @Volatile
    private var flushScheduled = false

    /** Sends the queued native requests to JS, then schedules the next flush. */
    private val handler = CallbackHandler<JsBridge>({ msg: Message ->
        if (msg.what == notifyFrom) {
            synchronized(this@JsBridge) {
                if (pendingRequests.isNotEmpty()) {
                    try {
                        // The queue is copied and then cleared under the bridge's monitor, so the
                        // loop works on a fixed list.
                        val old = pendingRequests.toList()
                        pendingRequests.clear()
                        old.forEach {
                            // A failure on one request is swallowed so the rest still go out.
                            try {
                                ++requestCounter
                                // For example, the third request at currentTimeMillis 5000 gets
                                // the id "android_3_5000".
                                val id = "android_${requestCounter}_${System.currentTimeMillis()}"
                                // The callback is stored before the send, so a response that
                                // arrives quickly can find it.
                                callbacks[id] = it.callback
                                val request = JsBridgeResponseModel()
                                request.id = id
                                request.type = "req"
                                request.data = it.data
                                request.name = it.name
                                sendToJs(request)
                            } catch (e: Throwable) {}
                        }
                    } catch (e: Exception) {
                        getLogger()?.e("CommonJsBridge", "dealRequest error:" + e.message, e)
                    }
                }
                // The flag is cleared and then scheduleFlush runs again, so requests queued during
                // this flush go out in a new message.
                flushScheduled = false
                scheduleFlush()
            }
        }
    }, this)

    /**
     * The incoming model is reused as the reply: its id and name stay, its type becomes "resp" and
     * its data is replaced.
     */
    private suspend fun dispatchModel(model: JsBridgeResponseModel) {
        val method = nativeMethods[model.name]
        model.type = "resp"
        if (method == null) {
            // For isSupportMethod, each asked-for name is checked against the registered methods
            // plus any names from a JsMethodProvider.
            val msg = if (model.name == "isSupportMethod") {
                val methods = arrayListOf<String>()
                val param = model.data?.get("methods")
                if (param is List<*>) {
                    methods.addAll(param as List<String>)
                }
                val realMethods = arrayListOf<String>()
                realMethods.addAll(nativeMethods.keys)
                // If the provider lookup fails, the stack trace is printed and the method is
                // treated as having no provider.
                val supportMethods = try {
                    var provider = ServiceLocator.get(JsMethodProvider::class.java)
                    provider
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    null
                }
                if (supportMethods != null) {
                    val list = supportMethods.methods()
                    if (list != null) {
                        realMethods.addAll(list)
                    }
                }
                // Example: JS asks about ["a","b"] and only "a" is known, so the result is
                // {"a":1,"b":0}.
                val result = hashMapOf<String, Int>()
                methods.forEach {
                    result[it] = if (realMethods.contains(it)) 1 else 0
                }
                val respMsg = JsResponseBody()
                respMsg.data = mapOf("methods" to result)
                respMsg
            } else {
                // Any other unknown method gets status 10000 with empty data.
                val respMsg = JsResponseBody()
                respMsg.status = 10000
                respMsg.data = emptyMap<String, Any>()
                respMsg
            }
            // should be map,not list<string>.
            val obj = try {
                // Turning the body into JSON and back gives a plain map that fits into model.data.
                // If that fails, the map is empty.
                val json = JsonUtils.toJson(msg)
                val type: Type = TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
                JsonUtils.gson.fromJson<Map<String, Any?>>(json, type)
            } catch (e: Exception) {
                emptyMap()
            }
            model.data = obj
            sendToJs(model)
            return
        }

        // A null result is replaced by an empty JsResponseBody before it is converted.
        val result = method.execute(model.data)
        val json = try {
            val json = JsonUtils.toJson(result ?: JsResponseBody())
            val type: Type = TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
            JsonUtils.gson.fromJson<Map<String, Any?>>(json, type)
        } catch (e: Exception) {
            emptyMap()
        }

        model.data = json
        sendToJs(model)
    }

    /**
     * Sends a message to JS through JSBridge._handleMessage(message).
     */
    fun sendToJs(result: JsBridgeResponseModel) {
        val msg = try {
            val json = GsonUtils.gson.toJson(result)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\u000c", "\\f")
                .replace("\t", "\\t")
                .replace("\r", "\\r")
                .replace("\n", "\\n")
                .replace("(", "\\u0028")
                .replace(")", "\\u0029")
            json
        } catch (e: Throwable) {
            // If serialization fails, "{}" is sent instead.
            android.util.Log.e("JsonUtils error", e.toString())
            "{}"
        }
        getLogger()?.d("CommonJsBridge", "native call js: $msg")
        p8_2.runOnMain {
            webView.evaluate(String.format("javascript:JSBridge._handleMessage('%s')", msg), null)
        }
    }

    /**
     * 接收来自JS的方法调用
     */
    @JavascriptInterface
    fun callNative() {
        // JS only signals here. Native then pulls the queued messages by evaluating
        // _fetchMessageQueue and parses the string it gets back.
        p8_2.runOnMain {
            webView.evaluate("javascript:JSBridge._fetchMessageQueue()") { result ->
                try {
                    handleNativeCall(result)
                } catch (e: Throwable) {
                    getLogger()?.e(
                        "CommonJsBridge",
                        "handleResponse error:" + e.message + " " + result,
                        e
                    )
                }
            }
        }
    }

    private fun handleNativeCall(result: String) {
        getLogger()?.d("CommonJsBridge", "js call native: $result")
        // The string is first parsed directly as an array of models. The catch block handles a
        // queue that arrives as a JSON string literal.
        val ary = try {
            val type: Type = TypeToken.getArray(JsBridgeResponseModel::class.java).type
            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(result, type)
        } catch (e: Exception) {
            // The queue may arrive as an escaped JSON string: unescape it and strip the quotes
            // A JSON string literal: the tokenizer unescapes it and drops its outer quotes.
            val translator = org.json.JSONTokener(result)
            var msg = try {
                val writer = StringWriter(result.length * 2)
                writer.write(translator.nextValue().toString())
                writer.toString()
            } catch (e1: IOException) {
                throw RuntimeException(e1)
            }
            // If the unescaped value still starts with a quote, the first and last characters are
            // removed before parsing again.
            if (msg.startsWith("\"")) {
                msg = msg.substring(1, msg.length - 1)
            }
            val type: Type = TypeToken.getArray(JsBridgeResponseModel::class.java).type
            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(msg, type)
        }
        ary.forEach { model ->
            var base: Context? = context
            var owner: LifecycleOwner? = null
            // Walks the ContextWrapper chain looking for a LifecycleOwner. If none is found,
            // GlobalScope is used.
            while (true) {
                if (base is LifecycleOwner) {
                    owner = base
                    break
                }
                if (base !is ContextWrapper) {
                    break
                }
                base = base.baseContext
            }
            val source = if (owner != null) owner.lifecycle.coroutineScope else GlobalScope
            // Each model is handled in its own coroutine.
            source.launch {
                try {
                    if (model.isResponse) {
                        // For a response with an unknown id, no callback runs. The remove call is
                        // then a no-op.
                        val callback = callbacks[model.id]
                        callback?.invoke(model.data)
                        callbacks.remove(model.id)
                    } else {
                        dispatchModel(model)
                    }
                } catch (e: Throwable) {
                    getLogger()?.e("CommonJsBridge", "handle message error:" + e.message, e)
                    // A failed request still gets an empty "resp", so JS receives an answer. A
                    // failed response sends nothing back.
                    if (!model.isResponse) {
                        model.type = "resp"
                        model.data = emptyMap()
                        sendToJs(model)
                    }
                }
            }
        }
    }

    /**
     * 接收来自JS的注册通知
     */
    @JavascriptInterface
    fun register() {
        getLogger()?.d("CommonJsBridge", "js call native to register")
        p8_2.runOnMain {
            // Becoming ready and then calling scheduleFlush sends any requests queued before JS
            // registered.
            ready = true
            // flush the scheduled request queue in the handler message.
            scheduleFlush()
        }
    }
}
