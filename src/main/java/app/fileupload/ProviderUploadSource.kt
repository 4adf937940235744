/*
 * Adapts a common media source to the upload MediaSource, reading its uri and mimeInfo lazily on
 * first access.
 */
package app.fileupload

import android.net.Uri
import app.common.MediaSource as ProviderMediaSource
import app.common.MimeInfo

class ProviderUploadSource(source: ProviderMediaSource): MediaSource {
    override val uri: Uri by lazy { source.uri }
    override val type: MimeInfo by lazy { source.mimeInfo }
}
