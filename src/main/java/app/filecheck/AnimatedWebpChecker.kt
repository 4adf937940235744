/*
 * Base for checkers that verify a WebP file's animation status. checkAnimated reads 4 bytes at
 * offset 30 as hex and compares them with a fixed marker.
 */
package app.filecheck

import android.content.Context
import app.logging.AppLogger
import app.media.UriChunkReader
import com.live.darling.data.file.checker.FileSignatureCheckFailMsgException

abstract class AnimatedWebpChecker : FileChecker {
  suspend fun checkAnimated(context: Context, chunkReader: UriChunkReader, isAnimated: Boolean) {
    val signature = chunkReader.readChunkHex(context, 0x1E, 4)
    val failure = signature.exceptionOrNull()
    if (failure != null) {
      // A read failure is rethrown as a check failure carrying the stack trace text.
      throw FileSignatureCheckFailMsgException(failure.stackTraceToString())
    }
    val hexString = signature.getOrNull()
    AppLogger.d("WebpChecker", "checkAnimeWebp: $hexString")
    val isAnimSig = hexString == "414e494d";
    // Throws when the marker's presence differs from isAnimated in either direction.
    if ((isAnimated && !isAnimSig) || (!isAnimated && isAnimSig)) {
      throw FileSignatureCheckFailMsgException("check $type but anim=$isAnimSig")
    }
  }
}
