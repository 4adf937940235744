package com.live.darling.design.activity.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.inject.CameraCropResultCoroutine
import app.inject.CropScreen
import app.inject.InjectableActivity
import app.inject.UCropLaunchCoroutine
import app.logging.AppLogger
import com.live.darling.data.file.data.CropCompatConfig
import com.live.darling.data.file.data.PictureInfo
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch

/**
 * The crop screen: shows the loader while uCrop crops the config's picture to a square (UCropLaunchCoroutine), then
 * returns the cropped picture (CameraCropResultCoroutine); RESULT_CANCELED when the crop is cancelled or fails.
 */
class CropCompatActivity : InjectableActivity() {
    /** Crops the picture the config names; the result is the cropped PictureInfo, null on cancel. */
    class CropCompatContract : ActivityResultContract<CropCompatConfig, PictureInfo?>() {
        override fun createIntent(context: Context, input: CropCompatConfig): Intent =
            Intent(context, CropCompatActivity::class.java).putExtra("crop_compat_config", input)

        override fun parseResult(resultCode: Int, intent: Intent?): PictureInfo? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("camera_compat_result_data_flag") else null
    }

    val viewModel = viewModels<CropCompatViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CropScreen() }
        // A recreated activity is still waiting for the crop it opened.
        val config = intent.getParcelableExtra<CropCompatConfig>("crop_compat_config")!!
        if (savedInstanceState == null) lifecycleScope.launch { UCropLaunchCoroutine(this@CropCompatActivity, config.uri) }
    }

    @Deprecated("uCrop answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != UCrop.REQUEST_CROP) return
        when (resultCode) {
            RESULT_OK -> lifecycleScope.launch { CameraCropResultCoroutine(this@CropCompatActivity, UCrop.getOutput(data!!)) }
            UCrop.RESULT_ERROR -> handleError(UCrop.getError(data!!))
            else -> finish()
        }
    }

    /** A crop that failed: logged, and the crop is cancelled. */
    fun handleError(e: Throwable) {
        AppLogger.instance.logThrowable("CropCompatActivity", e)
        setResult(RESULT_CANCELED)
        finish()
    }
}
