package app.net

import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RPCReason

/**
 * The control of one request (the X-Reqcontrol-Bin header). cryptoInfo starts as extInfo (the long
 * link's connect hands its key info there); the interceptors set compressType and cryptoInfo on the
 * way out; encoder writes the control in a content type.
 */
class RequestControl(
    val seqId: Long,
    val service: String,
    val method: String,
    val extInfo: String,
    var compressType: CompressType,
    val isAppBackground: Boolean,
    val reason: RPCReason,
    val encoder: (RequestControl, ContentType) -> ByteArray,
) {
    var cryptoInfo: String? = extInfo
}
