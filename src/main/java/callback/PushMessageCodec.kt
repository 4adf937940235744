package callback

import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import com.live.darling.libs.raynet.base.publish.ContentType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.lifecycle.PushMessageCodec as ControlParser

/**
 * Reads one binary frame of the long link — [content type byte: 0 protobuf, 1 json][int32
 * little-endian control length][control][body], as ConnectionManager.upload writes them — and
 * hands a reply to the request waiting under its seqid, a push to PushGlobals.pushListener.
 */
class PushMessageCodec {

    fun onMessage(info: PersistentConnectionInfo, frame: ByteArray) {
        val buffer = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN)
        val type = if (buffer.get().toInt() == 0) ContentType.PROTOBUF else ContentType.JSON
        val control = ByteArray(buffer.int).also { buffer.get(it) }
        val body = ByteArray(buffer.remaining()).also { buffer.get(it) }
        ControlParser(
            info,
            { seqId, response -> PushGlobals.pendingRequests[seqId]?.dispatch(response) },
            { message -> PushGlobals.pushListener?.onMessage(info, message) },
            { error, message -> RayNetLog.error("PushMessageCodec", "${info.url} $error: $message") },
        ).invoke(type, control, body)
    }
}
