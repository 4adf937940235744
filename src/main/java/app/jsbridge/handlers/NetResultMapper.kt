package app.jsbridge.handlers

import android.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NetResultMapper(
    private val continuation: Continuation<Map<String, Any?>?>,
) : (app.net.Response2) -> Unit {
    override fun invoke(p1: app.net.Response2) {
        val result = HashMap<String, Any?>()
        result[NetRequestHandler.NET_CODE] = p1.netCode
        result[NetRequestHandler.NET_MESSAGE] = p1.netMessage
        result[NetRequestHandler.CODE] = p1.code
        result[NetRequestHandler.MESSAGE] = p1.message
        result[NetRequestHandler.TOAST] = p1.toast
        p1.body?.let {
            result[NetRequestHandler.BODY] =
                Base64.encodeToString(it, Base64.DEFAULT / 2).replace("\n", "")
        }
        result[NetRequestHandler.SERVER_TIME] = p1.serverTime
        continuation.resume(result)
    }
}
