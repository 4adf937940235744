/*
 * Converts a network response into the map the web bridge returns to the page and resumes the
 * suspended NetRequestHandler.execute with it. Keys come from NetRequestHandler's constants.
 */
package app.jsbridge.handlers

import android.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NetResultMapper(
    private val continuation: Continuation<Map<String, Any?>?>,
) : (app.net.Response2) -> Unit {
    override fun invoke(response: app.net.Response2) {
        val result = HashMap<String, Any?>()
        result[NetRequestHandler.NET_CODE] = response.netCode
        result[NetRequestHandler.NET_MESSAGE] = response.netMessage
        result[NetRequestHandler.CODE] = response.code
        result[NetRequestHandler.MESSAGE] = response.message
        result[NetRequestHandler.TOAST] = response.toast
        response.body?.let {
            // The body bytes are Base64 text with line breaks removed so the string fits in one
            // JSON value; a null body leaves the key out entirely.
            result[NetRequestHandler.BODY] =
                Base64.encodeToString(it, Base64.DEFAULT / 2).replace("\n", "")
        }
        result[NetRequestHandler.SERVER_TIME] = response.serverTime
        continuation.resume(result)
    }
}
