/*
 * Handles the web bridge's "netRequest" call by running a native network request on the page's
 * behalf and handing the reply back to the page. execute reads the url, rpc type, service, method,
 * reason, JSON params and optional persistent url from the bridge map, then suspends. During the
 * suspension it passes everything to RequestApi.send with a NetResultMapper that holds the
 * continuation. That mapper builds the response map and resumes execute, which wraps the map in a
 * 200 JsResponseBody.
 */
package app.jsbridge.handlers

import android.net.Uri
import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.RPCReason
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.logging.AppLogger
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class NetRequestHandler : JsBridgeMethod {
    /**
     * Resolved from ServiceLocator on first use, inside the first send, and throws
     * IllegalStateException if no RequestApi implementation is registered.
     */
    private val net: RequestApi by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
    }
    override fun name(): String = "netRequest"

    override suspend fun execute(param: Map<String, Any>?): JsResponseBody? {
        // With no parameters there is nothing to send, so the bridge gets a null body.
        if (param == null) return null
        var httpUrl = ""
        var persistentUrl: String? = null
        // Each value below keeps its default unless the bridge map has that key with exactly the
        // expected type, so a wrongly typed entry is ignored silently.
        var rpcType = RPC_TYPE_INCONSTANT

        var serviceName = ""
        var methodName = ""
        var reason = RPCReason.RPC_REASON_USER_ACTION.value
        var paramsJson: Map<String, Any?> = emptyMap()
        param[URL]?.let {
            if (it is String) httpUrl = it
        }
        param[RPC_TYPE]?.let {
            if (it is String) rpcType = it
        }
        param[SERVICE_NAME]?.let {
            if (it is String) serviceName = it
        }
        param[METHOD_NAME]?.let {
            if (it is String) methodName = it
        }
        // Only an Int replaces the default reason; a Long or Double sent by the page keeps
        // RPC_REASON_USER_ACTION.
        param[REASON]?.let {
            if (it is Int) reason = it
        }
        param[PARAM]?.let {
            if (it is Map<*, *>) paramsJson = it as Map<String, Any?>
        }
        // A missing or non-map param becomes an empty JSONObject, so the body sent is "{}".
        val json = JSONObject(paramsJson)
        param[PERSISTENT_URL]?.let {
            if (it is String) persistentUrl = it
        }
        AppLogger.log(
            "NetRequestImpl",
            "httpUrl = $httpUrl persistentUrl=$persistentUrl rpcType = $rpcType service = $serviceName method = $methodName paramsJson = $json"
        )
        val paramsBytes = json.toString().toByteArray()
        // Suspends until NetResultMapper resumes the continuation with the response map.
        val respMap = suspendCoroutine<Map<String, Any?>?> { continuation: Continuation<Map<String, Any?>?> ->
            val uriBuilder = Uri.parse(httpUrl).buildUpon()
            val connectionType: ConnectionType
            // Only "1" selects a persistent connection; "0", "2", "3" or anything else take the
            // inconstant branch. For example, a url with no query gains
            // ?inconstant_connect_request_call_source_flag=web, and one that already has a query
            // gains &inconstant_connect_request_call_source_flag=web.
            if (rpcType == RPC_TYPE_PERSISTENT) {
                connectionType = ConnectionType.PERSISTENT
            } else {
                connectionType = ConnectionType.INCONSTANT
                // Mark non-persistent requests as coming from the web bridge
                uriBuilder.appendQueryParameter(
                    WEB_REQUEST_FLAG_KEY,
                    WEB_REQUEST_FLAG_VALUE
                )
            }
            // If no persistentUrl was given, the second argument repeats the built url, including
            // the web flag for inconstant requests.
            val p = persistentUrl
            net.send(
                uriBuilder.build().toString(),
                p ?: uriBuilder.build().toString(),
                connectionType,
                serviceName,
                methodName,
                reason,
                paramsBytes,
                ContentType.JSON,
                responseHandler = NetResultMapper(continuation)
            )
        }
        // The bridge status is 200 whatever the network outcome; netCode, code and message inside
        // data carry the real result.
        return JsResponseBody().also {
            it.status = 200
            it.message = ""
            it.data = respMap ?: emptyMap<String, Any?>()
        }
    }

    companion object {
        private const val RPC_TYPE_INCONSTANT = "0"
        private const val RPC_TYPE_PERSISTENT = "1"
        private const val RPC_TYPE_PERSISTENT_PRECEDE = "2"
        private const val RPC_TYPE_INCONSTANT_PRECEDE = "3"

        const val WEB_REQUEST_FLAG_KEY = "inconstant_connect_request_call_source_flag"
        const val WEB_REQUEST_FLAG_VALUE = "web"

        const val URL = "url"
        const val PERSISTENT_URL = "persistentUrl"
        const val CODE = "code"
        const val MESSAGE = "message"
        const val TOAST = "toast"
        const val BODY = "body"
        const val SERVER_TIME = "serverTime"
        const val IS_OLD = "isOld"

        const val SERVICE_NAME = "service"
        const val METHOD_NAME = "method"
        const val PARAM = "param"
        const val REASON = "reason"
        const val RPC_TYPE = "rpcType"

        const val NET_CODE = "netCode"
        const val NET_MESSAGE = "netMessage"
    }
}
