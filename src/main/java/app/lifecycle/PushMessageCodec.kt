/*
 * Decodes the control header of each frame from the persistent connection and routes the frame to
 * one of three callbacks. invoke picks a protobuf or JSON decoder from the content type, then
 * switches on msg_type. A response becomes a Response2, passed with seqid to onResponse. A
 * notification becomes a PushMessage for onNotify. Parse failures, notifications without a body
 * and unknown types go to onError with a matching exception kind. Body bytes are passed on
 * undecoded.
 */
package app.lifecycle

import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.report.PersistentConnectException
import com.live.darling.libs.scommon.RspNotifyControl
import com.live.darling.libs.scommon.RspNotifyType
import app.json.GsonHolder
import com.google.android.gms.internal.measurement.p8_2
import app.net.PersistentConnectionInfo
import app.net.PushMessage
import app.net.Response2
import android.util.Base64

/**
 * response/push message control 解析
 */
class PushMessageCodec(private val connectionInfo: PersistentConnectionInfo?, private val onResponse: (Long, Response2) -> Unit, private val onNotify: (PushMessage) -> Unit, private val onError: (PersistentConnectException, String) -> Unit) : (ContentType, ByteArray, ByteArray?) -> Unit {

    override fun invoke(type: ContentType, rspNotifyControlBytes: ByteArray, body: ByteArray?) {
        val control = try {
            when (type) {
                ContentType.PROTOBUF -> RspNotifyControl.ADAPTER.decode(rspNotifyControlBytes)
                // Kotlin's String(ByteArray) decodes the control bytes as UTF-8 before Gson parses
                // them.
                ContentType.JSON -> GsonHolder.fromJson(RspNotifyControl::class.java, String(rspNotifyControlBytes))
            }
        } catch (e: Exception) {
            val message = "response/push message control parse error! ${e.javaClass},${e.message}"
            RayNetLog.error(TAG, message)
            onError(PersistentConnectException.RSP_CONTROL_PARSE, message)
            // Returning here means no other callback runs for a frame whose control cannot be
            // read.
            return
        }
        if (p8_2.a) {
            // The body is logged as single-line Base64 so a binary payload fits on one log line.
            // Nothing is logged while p8_2.a is false.
            RayNetLog.info(TAG, "push message! control:${control}, body:${body?.let { Base64.encodeToString(it, Base64.NO_WRAP) }}")
        }

        when (control.msg_type) {
            RspNotifyType.MSG_TYPE_RESPONSE -> {
                // netCode is fixed at 200 here. code falls back to -1 when control.result is null.
                val response = Response2(
                    netCode = 200,
                    code = control.result?.code ?: -1,
                    message = control.result?.message,
                    toast = control.toast?.msg,
                    body = body,
                    cryptoKeyId = control.encrypt,
                    compressType = control.compress,
                    serverTime = control.ts
                )
                onResponse(control.seqid, response)
            }
            RspNotifyType.MSG_TYPE_NOTIFY -> {
                if (body == null) {
                    val errMsg = "notify body was empty!"
                    RayNetLog.error(TAG, errMsg)
                    onError(PersistentConnectException.NOTIFY_DATA_PARSE, errMsg)
                    return
                }
                // url falls back to an empty string when no connection info was given.
                onNotify(
                    PushMessage(
                        roomId = control.room_id,
                        callId = control.call_id,
                        seqId = control.seqid,
                        notifyPkg = control.notify_pkg,
                        body = body,
                        compressType = control.compress,
                        url = connectionInfo?.url ?: "",
                        contentType = type
                    )
                )
            }
            else -> {
                val errMsg = "unknown message type:${control.msg_type}"
                RayNetLog.error(TAG, errMsg)
                onError(PersistentConnectException.UNKNOWN_MESSAGE_TYPE, errMsg)
            }
        }
    }

    companion object {
        private const val TAG = "PushMessageCodec"
    }
}
