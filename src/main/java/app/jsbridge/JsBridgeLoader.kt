/*
 * Injects a JavaScript bridge script into the host's web view, then tells the page that native
 * registration has happened. load reads the script from an asset, or falls back to an inline copy
 * if reading throws, and passes it to the host's webView.evaluate. The block given to evaluate
 * builds a "req" message named onRegisterCallback, sends it through the host, marks the host ready
 * and schedules a flush. The host's requestCounter is shared state that feeds the message id.
 */
package app.jsbridge

import com.live.darling.libs.js_bridge.model.JsBridgeResponseModel
import app.device.info.NetworkInfoManager

/**
 * Holds no state of its own; everything it reads or changes lives on the host.
 */
internal class JsBridgeLoader(private val host: JsBridge) {

    fun load() {
        // Load the bridge script from assets, dropping comment lines; use the bundled copy if that fails
        val js = try {
            host.context.assets.open("AndroidJsBridge.js").bufferedReader().use {
                // Only lines that are entirely a // comment are dropped. Joining with no separator
                // puts the whole script on one line, where any kept // would hide everything after
                // it.
                val lines = it.readLines().filter { line -> !Regex("^\\s*//.*").matches(line) }
                lines.joinToString("")
            }
        } catch (e: Exception) {
            """(function() {
    if (window.JSBridge) {
        return;
    }

    if (!window.onerror) {
        window.onerror = function(msg, url, line) {
            console.log("JSBridge: ERROR:" + msg + "@" + url + ":" + line);
        }
    }
    window.JSBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchMessageQueue: _fetchMessageQueue,
        _handleMessage: _handleMessage
    };

    var postMessageQueue = [];
    var messageHandlers = {};

    var responseCallbacks = {};
    var uniqueId = 1;

    function registerHandler(name, handler) {
        messageHandlers[name] = handler;
    }

    function callHandler(name, data, responseCallback) {
        var message = { type:'req', name:name, data:data };
        if (arguments.length == 2 && typeof data == 'function') {
            responseCallback = data;
            data = null;
        }
        if (responseCallback) {
            var id = 'web_'+(uniqueId++)+'_'+new Date().getTime();
            responseCallbacks[id] = responseCallback;
            message['id'] = id;
        }
        _postMessage(message);
    }

    function _postMessage(message) {
        postMessageQueue.push(message);
        if (window.webkit) {
            window.webkit.messageHandlers.callNative.postMessage(null)
        }else {
             window.AndroidJSBridge.callNative();
        }
    }

    function _fetchMessageQueue() {
        var messageQueueString = JSON.stringify(postMessageQueue);
        postMessageQueue = [];
        return messageQueueString;
    }

    function jsonEscape(str)  {
        return str.replace(/\n/g, "\\n").replace(/\r/g, "\\r").replace(/\t/g, "\\t");
    }

    function _handleMessage(messageJSON) {
        var message = JSON.parse(jsonEscape(messageJSON));
        var type = message.type.toLowerCase();
        var responseCallback;

        if (type == 'resp') {
            responseCallback = responseCallbacks[message.id];
            if (!responseCallback) {
                return;
            }
            responseCallback(message.data);
            delete responseCallbacks[message.id];
        }
        else if (type == 'req') {
            if (message.id) {
                responseCallback = function(data) {
                    _postMessage({ type:'resp', name:message.name, id:message.id, data:data });
                };
            }

            var handler = messageHandlers[message.name];
            if (!handler) {
                console.log("JSBridge: WARNING: no handler for message from Native:", message);
            } else {
                handler(message.data, responseCallback);
            }
        }
    }

    setTimeout(_callJBCallbacks, 0);
    function _callJBCallbacks() {
        var callbacks = window.JSBridgeCallbacks || [];
        delete window.JSBridgeCallbacks;
        for (var i = 0; i < callbacks.length; i++) {
            callbacks[i](JSBridge);
        }
    }
})();"""
        }
        // The script is prefixed with "javascript:". All registration steps sit in the trailing
        // block, not after this call.
        host.webView.evaluate("javascript:$js") {
            host.getLogger()?.d("CommonJsBridge", "register js code successfully")
            val h = host
            // The counter is incremented before use, so the first message gets an id like
            // "android_1_<millis>".
            h.requestCounter += 1
            val callback = JsBridgeResponseModel().apply {
                type = "req"
                name = "onRegisterCallback"
                id = "android_${h.requestCounter}_${System.currentTimeMillis()}"
                // putAll copies the current entries of commonParams into a new map for this
                // message.
                data = buildMap<String, Any?> {
                    putAll(NetworkInfoManager.commonParams)
                }
            }
            // sendToJs is called while ready is still false, and before scheduleFlush runs.
            h.sendToJs(callback)
            h.ready = true
            h.scheduleFlush()
        }
    }
}
