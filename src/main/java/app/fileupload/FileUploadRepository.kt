/*
 * Uploads a media source on the IO dispatcher and turns the uploader's `Result` into a
 * `ResponseResult`. Any failure, including a null `source.type`, is logged and returned as
 * `ErrorResponseResult` instead of being thrown.
 */
package app.fileupload

import app.logging.AppLogger
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUploadRepository(
    val uploader: FileUploader,
) {

    suspend fun uploadImage(
        source: MediaSource,
        scene: UploadScene,
        onProgress: (Long, Long) -> Unit
    ): ResponseResult<FileUploadInfo> = withContext(Dispatchers.IO) {
        runCatching {
            // `getOrThrow` rethrows the uploader's failure, and `!!` throws on a null type.
            // `runCatching` catches both, so they reach the logging step.
            uploader.uploadFile(source.uri, source.type!!, scene.label, onProgress).getOrThrow()
        }.mapCatching {
            SuccessResponseResult(it)
        }
            .onFailure {
                AppLogger.instance.errorWithThrowable("FileUploadRepo", "uploadImageInIO", it)
            }
            .getOrElse {
                ErrorResponseResult(
                    it
                )
            }
    }

}
