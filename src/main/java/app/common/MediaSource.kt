package app.common

import android.net.Uri

/**
 * Pairs a Uri with a MimeInfo; both are only read through getters (Kotlin properties, so the
 * Kotlin data classes holding them implement them with their own `uri` / `mimeInfo`).
 */
interface MediaSource {
    val uri: Uri

    val mimeInfo: MimeInfo
}
