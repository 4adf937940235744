/*
 * Two stateless uploader objects, each of which launches one coroutine per upload on the IM
 * manager's scope and returns at once. Progress, the URL or the failure reach the caller only
 * through the three callbacks.
 */
package app.im2

import android.net.Uri
import app.di.AppComponents
import app.fileupload.FileUploadRepository
import im.BaseImManager
import kotlinx.coroutines.launch

/** The IM send path's media uploaders (MessageContentConverter.toMediaRequest): images and videos go up through the app's FileUploadRepository. */
object MediaUploadHandler {
    /**
     * The repository is looked up on every access, not cached here.
     */
    val fileUploadRepository: FileUploadRepository
        get() = AppComponents.get().fileUploadRepository()

    val imageUploader = object : app.im.listener.MediaUploadHandler {
        override fun upload(uri: Uri, extra: String, progressCallback: (Int) -> Unit, successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
            // BaseImManager.instance must be set before the first upload; loading AppImManager
            // sets it.
            BaseImManager.instance.scope.launch { FileUploadJob(uri, extra, progressCallback, successCallback, errorCallback).upload() }
        }
    }

    val videoUploader = object : app.im.listener.MediaUploadHandler {
        override fun upload(uri: Uri, extra: String, progressCallback: (Int) -> Unit, successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
            // This has the same shape as imageUploader but runs FileUploadTask instead of
            // FileUploadJob.
            BaseImManager.instance.scope.launch { FileUploadTask(uri, extra, progressCallback, successCallback, errorCallback).upload() }
        }
    }
}
