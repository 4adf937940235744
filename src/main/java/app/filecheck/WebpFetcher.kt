/*
 * Accepts a URI only as a still WebP: its header must match RiffSignature, and checkAnimated must
 * then find no animation marker.
 */
package app.filecheck

import android.content.Context
import android.net.Uri
import app.media.UriChunkReader
import com.live.darling.data.file.data.ImageType

object WebpFetcher : AnimatedWebpChecker() {
  override suspend fun check(context: Context, uri: Uri) {
    val chunkReader = UriChunkReader(uri)
    checkHeader(context, chunkReader, RiffSignature.signature)
    checkAnimated(context, chunkReader, false)
  }

  override val type: ImageType = ImageType.WEBP
}
