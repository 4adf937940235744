/*
 * Builds a PictureInfo for a content Uri. The display name and size come from an OpenableColumns
 * query. Width, height and MIME type come from a bounds-only decode of the Uri's stream. When the
 * decoder reports no MIME type, content-based type detection supplies one, and the MIME string is
 * then mapped back to an ImageType.
 */
package app.media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.exception.PictureTypeUnsupportedException

internal class UriPictureInfoLoader(private val context: Context, private val uri: Uri) {

    suspend fun load(): PictureInfo {
        val cursor = context.contentResolver.query(uri,
            arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE
            ), null, null, null)
            ?: throw IllegalStateException("fail to query $uri")
        return try {
            cursor.moveToFirst()

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true // 只检测图片的大小，而不是去真的读取图片
            // If openInputStream returns null, nothing is decoded, outMimeType stays null, and the
            // detector fallback below runs.
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }

            // The detector's type is turned back into its MIME string so the same lookup below can
            // be used. The detector can itself throw PictureTypeUnsupportedException.
            val mineType = options.outMimeType ?: ImageTypeDetector
                .detectImageType(context, uri, ImageType.values())
                .getMineType()
            val displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            val width = options.outWidth
            val height = options.outHeight
            val length = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
            // The first ImageType whose MIME string matches exactly is picked. A MIME type that
            // the decoder reports but no ImageType uses causes an exception carrying that MIME
            // string.
            val imgType = ImageType.values()
                    .firstOrNull {
                        mineType == it.getMineType()
                    } ?: throw PictureTypeUnsupportedException(uri, mineType, ImageType.values())
            PictureInfo(uri, displayName, width, height, length, imgType)
        } finally {
            // The cursor is closed even when decoding, detection or the type lookup throws.
            cursor.close()
        }
    }
}
