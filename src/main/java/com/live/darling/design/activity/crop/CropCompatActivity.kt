package com.live.darling.design.activity.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContract
import com.live.darling.data.file.data.CropCompatConfig
import com.live.darling.data.file.data.PictureInfo

/** The crop screen; only its launch contract is written (its uCrop screen is not in the tree, nor in the manifest). */
class CropCompatActivity : AppCompatActivity() {
    /** Crops the picture the config names; the result is the cropped PictureInfo, null on cancel. */
    class CropCompatContract : ActivityResultContract<CropCompatConfig, PictureInfo?>() {
        override fun createIntent(context: Context, input: CropCompatConfig): Intent =
            Intent(context, CropCompatActivity::class.java).putExtra("crop_compat_config", input)

        override fun parseResult(resultCode: Int, intent: Intent?): PictureInfo? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("camera_compat_result_data_flag") else null
    }
}
