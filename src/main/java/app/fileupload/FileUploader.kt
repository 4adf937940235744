/*
 * Uploads a content URI in three steps. First it asks `NoticeService` for upload info (a PUT URL
 * and a file path), keyed by scene, media type name and MIME type. It then streams the content to
 * that URL with an HTTP PUT that reports progress. Finally it confirms the upload by sending back
 * the same file path. The result pairs the confirmed file URL with that path. Each attempt sends a
 * `file_upload_result` event: result "1" on success, or "2" with the failure message and stack
 * trace.
 */
package app.fileupload

import android.content.Context
import android.net.Uri
import app.common.MimeInfo
import app.logging.AppLogger
import app.misc2.EventTracker
import app.http.ContentUriReader
import app.http.HttpClients
import app.http.ProgressRequestBody
import app.proto.ConfirmUploadInfoReq
import app.proto.ConfirmUploadInfoRsp
import app.proto.GetUploadInfoReq
import app.proto.GetUploadInfoResp
import app.proto.NoticeService
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.file.data.AudioType
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.data.VideoType
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import com.live.darling.data.model.file.FileUploadNoPassException
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException
import kotlin.math.min

class FileUploader(
    private val repository: NoticeService,
    private val context: Context,
) {



    /**
     * Names every MimeInfo type (image, video, audio); a new type needs a label here.
     */
    private fun mediaTypeName(mediaType: MimeInfo): String = when (mediaType) {
        is ImageType -> "IMAGE"
        is VideoType -> "VIDEO"
        is AudioType -> "AUDIO"
        else -> error("unknown media type $mediaType")
    }


    suspend fun uploadFile(
        uri: Uri,
        mediaType: MimeInfo,
        scene: String,
        onProgress: (Long, Long) -> Unit
    ): Result<FileUploadInfo> {
        // Every step sits inside `runCatching`. Error results from `getOrThrow`, a null
        // descriptor, a failed PUT status and a failed confirmation all become a failed `Result`,
        // which the `also` block then reports.
        return runCatching {
            AppLogger.instance.info("FileUploadService", "uploadFile $uri $mediaType $scene")
            val mineType = mediaType.mineType()
            // A `MimeInfo` that is not an image, video or audio type makes `error()` throw here,
            // before any network call.
            val type = mediaTypeName(mediaType)
            // Take the first result of the request flow, turning a failed flow into an error result.
            val pre = withContext(Dispatchers.Unconfined) {
                (repository.fetchNotices(
                    GetUploadInfoReq(scene, type, mineType),
                    RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
                ) as Flow<ApiResult<GetUploadInfoResp>>).cancellable()
                    .map<_, ResponseResult<GetUploadInfoResp>> { SuccessResponseResult(it.data, it.extra) }
                    .catch { emit(ErrorResponseResult(it)) }
                    .first()
            }.getOrThrow()
            // `resolver` is shared: it measures the length here and later feeds
            // `ContentUriReader`, which reads the bytes again while the body is written.
            val resolver = context.contentResolver
            // The descriptor is opened only to learn the content length, and `use` closes it at
            // once. On Android, `length` can be `AssetFileDescriptor.UNKNOWN_LENGTH` (-1) when the
            // size is unknown.
            val typedFileDescriptor = resolver.openAssetFileDescriptor(uri, "r")!!
            val contentLength = typedFileDescriptor.use {
                it.length
            }
            val requestBody = ProgressRequestBody(
                totalLength = min(Long.MAX_VALUE, contentLength),
                mediaType = mineType,
                writer = ContentUriReader(resolver, uri),
                progressListener = onProgress
            )
            val request = Request.Builder()
                .url(pre.putUrl)
                .put(requestBody)
                .build()
            // `execute()` blocks the calling thread. `FileUploadRepository` calls this from
            // `Dispatchers.IO`.
            val response = HttpClients.CLIENT_FACTORY.value.newCall(request)
                .execute()
            // The body is closed before the status check. `isSuccessful`, `code` and `message`
            // come from the status line, so they stay readable after closing.
            response.close()
            if (response.isSuccessful.not()) {
                throw IOException("Upload Failure: Response code=${response.code}, message=${response.message}")
            }
            // The confirmation must reuse `pre.filePath` so the server checks the same slot the
            // PUT wrote to.
            val confirm = withContext(Dispatchers.Unconfined) {
                (repository.fetchNoticeDetail(
                    ConfirmUploadInfoReq(scene, type, mineType, pre.filePath),
                    RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
                ) as Flow<ApiResult<ConfirmUploadInfoRsp>>).cancellable()
                    .map<_, ResponseResult<ConfirmUploadInfoRsp>> { SuccessResponseResult(it.data, it.extra) }
                    .catch { emit(ErrorResponseResult(it)) }
                    .first()
            }.getOrThrow()
            // A confirmation that arrives but is not passed throws `FileUploadNoPassException`
            // with the server's message. That counts as a failure even though the bytes were
            // uploaded.
            if(!confirm.passed) {
                throw FileUploadNoPassException(confirm.message)
            }
            FileUploadInfo(
                confirm.file_url,
                pre.filePath
            )
        }.also {
            // Success events include the confirmed URL along with the type labels and scene.
            it.onSuccess { info ->
                AppLogger.instance.info("FileUploadService", "upload success  $info")
                EventTracker("file_upload_result").apply {
                    put("result", "1")
                    put("url", info.url)
                    put("file_type", mediaTypeName(mediaType))
                    put("mine_type", mediaType.mineType())
                    put("scene", scene)
                }.send()
            }
            // Failure events carry the throwable's message and full stack trace. `mediaTypeName`
            // is called again here, so an unknown media type throws inside this failure handler.
            it.onFailure { failure ->
                EventTracker("file_upload_result").apply {
                    put("result", "2")
                    put("file_type", mediaTypeName(mediaType))
                    put("mine_type", mediaType.mineType())
                    put("scene", scene)
                    put("reason", failure.message)
                    put("trace", failure.stackTraceToString())
                }.send()
            }
        }
    }

}
