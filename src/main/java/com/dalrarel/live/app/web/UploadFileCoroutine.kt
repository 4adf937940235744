/*
 * Uploads a picture or video for the web page and reports progress to the view model as
 * UploadEvent states. UploadStarted is emitted first, followed by UploadImgSuccess with the
 * returned url or UploadFailed.
 */
package com.dalrarel.live.app.web

import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import app.common.MediaSource
import app.fileupload.ProviderUploadSource
import app.fileupload.UploadScene
import com.live.darling.data.model.file.FileUploadInfo
import java.util.concurrent.CancellationException

suspend fun uploadFileCoroutine(
    viewModel: WebViewModel,
    filePath: String,
    fileInfo: MediaSource
) {
    viewModel.emitState(UploadEvent.UploadStarted)
    val uploader = viewModel.uploadRepository
    // Any other MediaSource type skips the network and becomes an error result, so it ends in
    // UploadFailed.
    val response = when (fileInfo) {
        is PictureInfo -> {
            // filePath serves only to label the upload scene, and the progress callback is
            // ignored.
            uploader.uploadImage(ProviderUploadSource(fileInfo), UploadScene.UnknownScene(filePath)) { _, _ -> }
        }

        is VideoInfo -> {
            uploader.uploadImage(ProviderUploadSource(fileInfo), UploadScene.UnknownScene(filePath)) { _, _ -> }
        }

        else -> {
            ErrorResponseResult<FileUploadInfo>(IllegalArgumentException("Unsupported file type"))
        }
    }
    when (response) {
        is SuccessResponseResult -> viewModel.emitState(
            UploadEvent.UploadImgSuccess(
                fileInfo,
                response.value.url
            )
        )

        is ErrorResponseResult -> {
            val error = response.exception
            // A cancelled upload emits nothing further, so the last state stays UploadStarted.
            if (error !is CancellationException) {
                viewModel.emitState(UploadEvent.UploadFailed)
            }
        }
    }
}
