package app.net

import com.live.darling.libs.scommon.CompressType

/**
 * One answer of the transport: the network code and message, the server's result code and
 * message and toast, the body, the key id and compression the body came with, and the server time
 * in seconds. Success is a 200 whose result code is 0.
 */
data class Response2(
    val netCode: Int,
    val netMessage: String? = null,
    val code: Long = -1L,
    val message: String? = null,
    val toast: Map<String, String>? = null,
    val body: ByteArray? = null,
    val cryptoKeyId: String? = null,
    val compressType: CompressType = CompressType.COMPRESS_TYPE_NONE,
    val serverTime: Long = 0L,
) {
    val isSuccess: Boolean
        @JvmName("isSuccessful") get() = netCode == 200 && code == 0L

    /** Callers read success both as a property and as a call. */
    fun isSuccess(): Boolean = isSuccess
}
