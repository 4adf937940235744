/*
 * Suspending helper that chooses an upload scene, runs the upload through the model's repository,
 * and maps the typed response onto an UploadState.
 */
package com.live.darling.login.info

import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import app.fileupload.ProviderUploadSource
import app.fileupload.UploadScene
import java.util.concurrent.CancellationException

/**
 * Uploads [src] as an avatar and reports the outcome to [model].
 * A cancelled upload is not reported.
 */
internal suspend fun uploadAvatar(
    model: CustomAvatarViewModel,
    src: PictureInfo,
    asRegisterAvatar: Boolean
) {
    // When asRegisterAvatar is true, RegisterAvatarScene is used, otherwise AvatarScene. The
    // trailing lambda ignores both of its arguments, so no progress is passed on.
    val resp = model.repository.uploadImage(
        source = ProviderUploadSource(src),
        scene = if (asRegisterAvatar)
            UploadScene.RegisterAvatarScene.INSTANCE
        else
            UploadScene.AvatarScene.INSTANCE,
        { _, _ -> }
    )
    // A response that matches neither result type emits no state at all.
    if (resp is SuccessResponseResult) {
        model.emitState(UploadState.Success(resp.value))
    }
    if (resp is ErrorResponseResult) {
        // Cancellation is swallowed, so a cancelled upload leaves the current state untouched
        // instead of showing a failure.
        if (resp.exception !is CancellationException)
            model.emitState(UploadState.Failure(resp.exception))
    }
}
