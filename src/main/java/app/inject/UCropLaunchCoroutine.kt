/*
 * Suspends while the view model produces an output URI for the input. On success it launches
 * UCropActivity to crop the input into that URI. On failure it passes the throwable to
 * handleError. The crop result comes back through the activity's result callback under request
 * code 69.
 */
package app.inject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.live.darling.design.activity.crop.CropCompatActivity
import com.yalantis.ucrop.UCropActivity

suspend fun UCropLaunchCoroutine(
    hostActivity: CropCompatActivity,
    inputUri: Uri
) {
    val altResult =  hostActivity.viewModel.value.cropToUri(inputUri)
    altResult.onSuccess { outputUri ->
        val ucropIntent = Intent()

        val ucropOptions = Bundle().apply {
            putParcelable("com.yalantis.ucrop.InputUri", inputUri)
            putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
            // X and Y are both 1.0, so the crop box is held square.
            putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
            putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
            putAll(Bundle())
        }

        ucropIntent.setClass(hostActivity, UCropActivity::class.java)
        ucropIntent.putExtras(ucropOptions)

        // Request code 69 is what the activity's result handling must match to recognize this
        // crop.
        hostActivity.startActivityForResult(ucropIntent, 69)
    }

    altResult.onFailure {
        hostActivity.handleError(it)
    }
}
