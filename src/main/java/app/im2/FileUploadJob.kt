/*
 * Uploads a chat image through the shared file upload repository and turns the result into
 * callbacks. upload reports success with the stored path, passes errors other than cancellation to
 * onError, and streams progress as whole percentages through a wrapper.
 */
package app.im2

import android.net.Uri
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import app.fileupload.FileUploadRepository
import app.fileupload.ImageUploadSource
import app.fileupload.UploadScene
import java.util.concurrent.CancellationException

/**
 * Uploads an image for a chat message and reports the outcome through the
 * supplied callbacks.
 */
class FileUploadJob(
    private val fileUri: Uri,
    private val fileName: String,
    private val onProgress: (Int) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    /**
     * At most one of onSuccess or onError runs per call. A cancelled upload, or any other result
     * type, calls neither.
     */
    suspend fun upload() {
        val fileUploadRepository = MediaUploadHandler.fileUploadRepository
        val result = fileUploadRepository.uploadImage(
            source = ImageUploadSource(fileUri, fileName),
            scene = UploadScene.ImChatScene.INSTANCE,
            onProgress = UploadProgressCallback(onProgress),
        )
        if (result is SuccessResponseResult) {
            // The success value is cast to FileUploadInfo, and only its path reaches the caller.
            val fileUpload = result.value as FileUploadInfo
            onSuccess(fileUpload.path)
        }
        if (result is ErrorResponseResult) {
            // Cancellation is filtered out, so an aborted upload ends silently.
            if (result.exception !is CancellationException) {
                onError(result.exception)
            }
        }
    }

    /** Forwards upload progress as an integer percentage to [onProgress]. */
    private class UploadProgressCallback(
        private val onProgress: (Int) -> Unit,
    ) : (Long, Long) -> Unit {
        override fun invoke(current: Long, total: Long) {
            // Multiplying before dividing keeps the precision. For example, 512 of 2048 bytes
            // gives 51200 / 2048 = 25, while 512 / 2048 * 100 would give 0.
            onProgress((current * 100 / total).toInt())
        }
    }
}
