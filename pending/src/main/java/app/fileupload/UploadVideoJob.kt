package app.fileupload

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import app.logging.AppLogger

/**
 * Returns a result instead of throwing. progressCallback receives the uploaded and total counts.
 */
class UploadVideoJob(private val repository: FileUploadRepository, private val source: MediaSource, private val scene: UploadScene, private val progressCallback: ((uploaded: Long, count: Long)->Unit)) {
    /**
     * Every Throwable is logged and wrapped in ErrorResponseResult, so callers never see an
     * exception from this call.
     */
    suspend operator fun invoke(): ResponseResult<FileUploadInfo> = try {
        SuccessResponseResult(
            repository.uploadImage.uploadFile(source.uri, source.type, scene.label, progressCallback)
        )
    } catch (e: Throwable) {
        AppLogger.instance.error("FileUploadRepo", "uploadVideoInIO", e)
        ErrorResponseResult(e)
    }
}
