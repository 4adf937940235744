/*
 * Wraps encoded request parameters before a direct send; RequestInterceptor.executeRequest applies
 * it to both the public params and the request control.
 */
package app.continuation

import android.util.Base64
import app.net.Request2
import com.live.darling.libs.raynet.base.publish.ContentType
import java.io.UnsupportedEncodingException

/**
 * protobuf content is Base64-encoded (NO_WRAP) as UTF-8 bytes;
 * other content types are returned unchanged
 */
internal class ProtobufBodyEncoder(
    private val requestInterceptor: RequestInterceptor,
    private val request: Request2
): (ByteArray) -> ByteArray {
    override fun invoke(bytes: ByteArray): ByteArray {
        var byteDataNew = bytes
        if (request.contentType == ContentType.PROTOBUF) {
            val byteArray = bytes
            byteDataNew = try {
                // For the bytes 1, 2, 3 the Base64 text is "AQID", so four ASCII bytes are
                // returned. The failure branch returns an empty array.
                String(Base64.encode(byteArray,Base64.NO_WRAP)).toByteArray(Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                "".toByteArray(Charsets.UTF_8)
            }
        }
        return byteDataNew
    }

}
