/*
 * Provides a shared step for PNG-family checkers. It reads a fixed four-byte window and fails when
 * the presence of the expected value disagrees with whether the caller wants an animated file.
 */
package app.filecheck

import android.content.Context
import app.logging.AppLogger
import app.media.UriChunkReader
import com.live.darling.data.file.checker.FileSignatureCheckFailMsgException

abstract class SignatureChecker : FileChecker {

    suspend fun checkSignature(
        context: Context,
        uriChunkReader: UriChunkReader,
        checkApng: Boolean
    ) {
        // Reads 4 bytes at offset 37 as hex. A failed read is rethrown as the signature exception
        // with the stack trace text.
        val hex = uriChunkReader.readChunkHex(context, 37, 4)
            .getOrElse { throw FileSignatureCheckFailMsgException(it.stackTraceToString()) }
        AppLogger.instance.log("PngChecker", "checkApngAcTL: $hex")
        val isApng = hex == "6163544c"
        // Throws whenever checkApng and isApng differ. For example, PngChecker passes false; a
        // file whose window equals the value gives isApng true, so it fails.
        if ((checkApng && !isApng) || (!checkApng && isApng)) {
            throw FileSignatureCheckFailMsgException("check $type but apng=$isApng")
        }
    }

}
