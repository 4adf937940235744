/*
 * Finishes a CameraCompatActivity after a short delay by loading PictureInfo for the chosen Uri.
 * Success returns RESULT_OK with the info under the extra "camera_compat_result_data_flag".
 * Failure shows an error message, logs the throwable and returns RESULT_CANCELED.
 */
package app.camera.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.logging.AppLogger
import app.pick.PickErrorMessages
import app.ui.toast.ErrorDisplay
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.design.activity.camera.CameraCompatActivity
import kotlinx.coroutines.delay

suspend fun CameraCompatActivity.cameraResultCoroutine(
    selectedFile: Uri
) {
    delay(100L)
    viewModel
        .loadPictureInfo(selectedFile)
        .onSuccess { value: PictureInfo ->
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(
                        /* name = */ "camera_compat_result_data_flag",
                        /* value = */ value
                    )
            )
            // setResult is called before finish so the caller receives the data.
            finish()
        }.onFailure { th: Throwable ->
            ErrorDisplay.showError(
                context = this,
                error = PickErrorMessages.messageFor(context = this, throwable = th)
            )
            AppLogger.instance.logThrowable(tag = "CameraCompatActivity", throwable = th)
            // Both outcomes finish the activity, so it never stays open after this coroutine
            // completes.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
}
