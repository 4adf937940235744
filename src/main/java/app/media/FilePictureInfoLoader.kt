/*
 * Builds a PictureInfo for a file-scheme Uri. It first detects the image type by content, then
 * requires the file scheme and a non-null path. It decodes only the bitmap bounds to get width and
 * height, and takes the name and byte length from the File.
 */
package app.media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.data.PictureInfo
import java.io.File

internal class FilePictureInfoLoader(private val context: Context, private val uri: Uri) {
    suspend fun load(): PictureInfo {
        val imageType = ImageTypeDetector.detectImageType(context, uri, ImageType.values())
        // Type detection runs before this check, so an unsupported image fails there before the
        // scheme is looked at.
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        val filepath = requireNotNull(uri.path) { "Uri path is null: $uri" }
        val file = File(filepath)
        val input = BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, this)
        return@run PictureInfo(uri, file.name, outWidth, outHeight, file.length(), imageType)
        }

        return input
    }
}
