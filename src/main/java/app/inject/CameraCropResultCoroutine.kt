/*
 * Suspends while the activity's view model crops the input URI to a picture. On success it returns
 * the result with RESULT_OK under "camera_compat_result_data_flag" and finishes the activity. On
 * failure it passes the throwable to handleError instead.
 */
package app.inject

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.live.darling.design.activity.crop.CropCompatActivity

suspend fun CameraCropResultCoroutine(
    hostActivity: CropCompatActivity,
    inputUri: Uri
) {
    val custoRes =  hostActivity.viewModel.value.cropToPicture(inputUri)
    custoRes.onSuccess { result ->
        hostActivity.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("camera_compat_result_data_flag", result)
            })
            finish()
        }
    }

    custoRes.onFailure {
        hostActivity.handleError(it)
    }
}
