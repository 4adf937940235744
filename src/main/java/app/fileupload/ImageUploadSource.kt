/*
 * Image upload source whose type is the ImageType with an equal MIME string, looked up lazily, or
 * null if none matches.
 */
package app.fileupload

import android.net.Uri
import app.common.MimeInfo
import com.live.darling.data.file.data.ImageType

class ImageUploadSource(override val uri: Uri, mimeType: String): MediaSource {
    override val type: MimeInfo? by lazy {
        ImageType.values().firstOrNull {
            it.mineType == mimeType
        }
    }
}
