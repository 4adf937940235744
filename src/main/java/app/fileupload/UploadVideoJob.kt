/*
 * Uploads one media source through the repository's uploader and reports progress through the
 * callback. It turns the outcome into a ResponseResult instead of throwing.
 */
package app.fileupload

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import app.logging.AppLogger

class UploadVideoJob(private val repository: FileUploadRepository, private val source: MediaSource, private val scene: UploadScene, private val progressCallback: ((uploaded: Long, count: Long)->Unit)) {
    /**
     * Any throwable is logged and returned as ErrorResponseResult. This includes a null source
     * type reaching !! and a failed upload unwrapped by getOrThrow.
     */
    suspend operator fun invoke(): ResponseResult<FileUploadInfo> = try {
        SuccessResponseResult(
            repository.uploader.uploadFile(source.uri, source.type!!, scene.label, progressCallback).getOrThrow()
        )
    } catch (e: Throwable) {
        AppLogger.instance.errorWithThrowable("FileUploadRepo", "uploadVideoInIO", e)
        ErrorResponseResult(e)
    }
}
