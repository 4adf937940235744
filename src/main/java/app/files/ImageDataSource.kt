package app.files

import android.content.Context
import android.net.Uri
import app.media.FilePictureInfoLoader
import app.media.UriPictureInfoLoader
import com.live.darling.data.file.data.PictureInfo

/**
 * Reads what the pickers need to know about a picture (name, size, dimensions, type) from a file
 * or content uri, with the app context.
 */
class ImageDataSource(val context: Context) {
    suspend fun loadPicture(uri: Uri): PictureInfo = when (uri.scheme) {
        "file" -> FilePictureInfoLoader(context, uri).load()
        "content" -> UriPictureInfoLoader(context, uri).load()
        else -> unsupportedUri(uri)
    }

    companion object {
        /** A uri of a scheme the pickers cannot read. */
        fun unsupportedUri(uri: Uri): Nothing = throw IllegalArgumentException("unsupported uri: $uri")
    }
}
