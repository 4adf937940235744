/*
 * Validates an APNG upload. The header must match the PNG signature values, and then the signature
 * check must find the marker that flags animation.
 */
package app.filecheck

import android.content.Context
import android.net.Uri
import app.media.UriChunkReader
import com.live.darling.data.file.data.ImageType

object ApngChecker : SignatureChecker() {
    override val type: ImageType = ImageType.APNG

    override suspend fun check(context: Context, uri: Uri) {
        val uriChunkReader = UriChunkReader(uri)
        checkHeader(context, uriChunkReader, PngSignature.signature)
        checkSignature(context, uriChunkReader, true)
    }

}
