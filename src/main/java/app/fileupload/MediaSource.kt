package app.fileupload

import android.net.Uri
import app.common.MimeInfo

/** A picked file to upload: its uri and media type (null when the type is not recognised). */
interface MediaSource {
    val uri: Uri
    val type: MimeInfo?

    companion object {
        @JvmStatic
        fun defaultStart(): Int = 0

        /**
         * Set once from defaultStart when the interface initializes, so it is always 0.
         */
        @JvmField
        val START = defaultStart()
    }
}
