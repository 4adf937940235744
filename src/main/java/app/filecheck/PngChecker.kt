/*
 * Validates a static PNG. The header must match the PNG signature values, and the signature check
 * must not find the animation marker, so files that carry it are rejected.
 */
package app.filecheck

import android.content.Context
import android.net.Uri
import app.media.UriChunkReader
import com.live.darling.data.file.data.ImageType

object PngChecker : SignatureChecker() {
    override val type: ImageType = ImageType.PNG

    override suspend fun check(context: Context, uri: Uri) {
        val uriChunkReader = UriChunkReader(uri)
        checkHeader(context, uriChunkReader, PngSignature.signature)
        checkSignature(context, uriChunkReader, false)
    }
}
