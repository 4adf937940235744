/*
 * Video upload source whose type is a VideoType built lazily from the MIME string and its part
 * before the first slash, for example video for video/mp4.
 */
package app.fileupload

import android.net.Uri
import app.common.MimeInfo
import com.live.darling.data.file.data.VideoType

class VideoUploadSource(override val uri: Uri, mimeType: String): MediaSource {
    override val type: MimeInfo by lazy {
        mimeType.split("/").run {
            VideoType(mimeType, firstOrNull()?:"", firstOrNull()?:"")
        }
    }
}
