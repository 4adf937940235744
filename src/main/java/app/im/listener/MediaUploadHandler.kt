package app.im.listener

import android.net.Uri

/** Uploads a media message's file for the IM send path; reports progress (percent), the uploaded URL or the failure. */
interface MediaUploadHandler {
    fun upload(
        uri: Uri,
        extra: String,
        progressCallback: (Int) -> Unit,
        successCallback: (String) -> Unit,
        errorCallback: (Throwable) -> Unit
    )
}
