/*
 * Uploads one local file for IM chat and reports through three callbacks. upload runs
 * UploadVideoJob with the chat upload scene on the IO dispatcher, and UploadProgressMapper turns
 * byte counts into whole percentages. After withContext returns, in the caller's context, the
 * uploaded path goes to onSuccess, or the exception goes to onError unless it is a cancellation,
 * in which case no callback fires.
 */
package app.im2

import android.net.Uri
import app.fileupload.UploadScene
import app.fileupload.UploadVideoJob
import app.fileupload.VideoUploadSource
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class FileUploadTask(
    private val uri: Uri,
    private val fileName: String?,
    private val onProgress: (Int) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    private class UploadProgressMapper(private val onProgress: (Int) -> Unit) :
        (Number, Number) -> Unit {
        override fun invoke(written: Number, total: Number) {
            // Integer percent rounded down: 512 written of 2048 total gives 51200 / 2048 = 25.
            // Multiplying before dividing keeps small fractions from truncating to 0.
            val progress = (written.toLong() * 100 / total.toLong()).toInt()
            onProgress(progress)
        }
    }

    /** 执行单次上传链路。 */
    suspend fun upload() {
        val repository = MediaUploadHandler.fileUploadRepository
        val progress = UploadProgressMapper(onProgress)
        // A null fileName reaches VideoUploadSource as an empty string.
        val source = VideoUploadSource(uri, fileName.orEmpty())
        val scene = UploadScene.ImChatScene.INSTANCE
        val result = withContext(Dispatchers.IO) {
            UploadVideoJob(
                repository = repository,
                source = source,
                scene = scene,
                progressCallback = progress,
            ).invoke()
        }
        if (result is SuccessResponseResult) {
            onSuccess(result.value.path)
        }
        if (result is ErrorResponseResult) {
            // Cancellation is not reported as an error
            when (val ex = result.exception) {
                is CancellationException -> {}
                else -> onError(ex)
            }
        }
    }
}
