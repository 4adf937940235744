package app.net

import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType

/** One push frame of the long link as PushMessageCodec reads it from its RspNotifyControl and body. */
data class PushMessage(
    val roomId: Long?,
    val callId: String?,
    val seqId: Long,
    val notifyPkg: String,
    val body: ByteArray,
    val compressType: CompressType,
    val url: String,
    val contentType: ContentType,
)
