/*
 * Defines the contract for per-format file validators. Each one supplies its type and a check, and
 * can reuse checkHeader, which reads a prefix through UriChunkReader and throws on a mismatch.
 */
package app.filecheck

import android.content.Context
import android.net.Uri
import app.common.IndexedStrings
import app.media.UriChunkReader
import com.live.darling.data.file.checker.FileHeaderCheckFailMsgException
import com.live.darling.data.file.data.ImageType

interface FileChecker {

    // Fails unless the leading bytes contain one of the expected header values.
    @Throws(FileHeaderCheckFailMsgException::class)
    suspend fun checkHeader(
        context: Context,
        uriChunkReader: UriChunkReader,
        verifyHeader: IndexedStrings
    ) {
        // Reads verifyHeader.index bytes from offset 0 as hex. A failed read becomes the same
        // exception type, carrying the failure's stack trace as text.
        val header = uriChunkReader.readChunkHex(context, 0, verifyHeader.index)
            .getOrElse { throw FileHeaderCheckFailMsgException(it.stackTraceToString()) }
        // Matching is a case-sensitive substring test, so a value passes if it appears anywhere in
        // the read prefix.
        if (!verifyHeader.values.any { header.contains(it, false) }) {
            throw FileHeaderCheckFailMsgException("$header not match $type")
        }
    }

    val type: ImageType

    @Throws(FileHeaderCheckFailMsgException::class)
    suspend fun check(context: Context, uri: Uri)
}
