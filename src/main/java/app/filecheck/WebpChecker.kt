/*
 * Validates an animated WebP. The header must match the RIFF signature values, and then the
 * inherited checkAnimated step runs with true, in line with the WEBP_A type.
 */
package app.filecheck

import android.content.Context
import android.net.Uri
import app.media.UriChunkReader
import com.live.darling.data.file.data.ImageType

object WebpChecker : AnimatedWebpChecker() {
    override val type: ImageType = ImageType.WEBP_A

    override suspend fun check(context: Context, uri: Uri) {
        val uriChunkReader = UriChunkReader(uri)
        checkHeader(context, uriChunkReader, RiffSignature.signature)
        checkAnimated(context, uriChunkReader, true)
    }
}
