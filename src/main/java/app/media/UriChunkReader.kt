/*
 * Reads a byte range from the content behind a URI on the IO dispatcher and returns it either as
 * raw bytes or as a lowercase hex string. readChunkHex calls readChunk and unwraps its Result with
 * getOrThrow inside its own runCatching, so a failed read surfaces as a failed Result from both
 * methods rather than a thrown exception.
 */
package app.media

import android.content.Context
import android.net.Uri
import java.io.EOFException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriChunkReader(private val uri: Uri) {
    suspend fun readChunkHex(context: Context, offsetInBytes: Int, length: Int): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val data = readChunk(context, offsetInBytes, length).getOrThrow()
                data.joinToString("") {
                    // Masking with 0xFF maps signed bytes to 0..255, so byte -1 gives "ff"; single
                    // digits are padded, so 0x0A gives "0a".
                    val hex = Integer.toHexString(0xFF and it.toInt())
                    if (hex.length == 1) "0$hex" else hex
                }
            }
        }

    suspend fun readChunk(context: Context, offset: Int, length: Int): Result<ByteArray> =
        withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri).use { inputStream ->
                    checkNotNull(inputStream)
                    // The whole length is allocated up front; a length of zero yields an empty
                    // array.
                    val buffer = ByteArray(length)
                    var remaining = offset.toLong()
                    // skip may return 0 without being at the end, so a one-byte read tells
                    // progress apart from end of stream.
                    while (remaining > 0) {
                        val skipped = inputStream.skip(remaining)
                        if (skipped > 0) {
                            remaining -= skipped
                        } else {
                            if (inputStream.read() == -1) throw EOFException()
                            remaining--
                        }
                    }
                    var bytesRead = 0
                    // read can return fewer bytes than asked, so this loops until the buffer is
                    // full; an early end throws EOFException.
                    while (bytesRead < length) {
                        val result = inputStream.read(buffer, bytesRead, length - bytesRead)
                        if (result == -1) throw EOFException()
                        bytesRead += result
                    }
                    buffer
                }
            }
        }
}
