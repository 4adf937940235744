package com.live.darling.design.activity.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.inject.InjectableActivity
import app.logging.AppLogger
import com.live.darling.data.file.data.GpPickMediaFileInfo
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.MediaSelectorConfig
import com.live.darling.data.file.data.PickMediaType
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.file.data.VideoPickConfig

/**
 * Picks one picture or video from the system photo picker, checks it against the request's
 * config (AlbumCompatViewModel) and returns it under "album_compat_result_data_flag"
 * (AlbumPickCoroutine); RESULT_CANCELED when nothing is picked or the pick fails.
 */
class AlbumCompatActivity : InjectableActivity() {

    /** The pick request, from the launching intent (an image pick with the defaults without one). */
    val pickConfig: MediaSelectorConfig by lazy {
        intent.getParcelableExtra(CONFIG_KEY) ?: MediaSelectorConfig()
    }

    internal val viewModel = viewModels<AlbumCompatViewModel>()

    private val picker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) CancelAlbumAction(this)() else PickedUriHandler(this)(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity is still waiting for the picker it opened.
        if (savedInstanceState == null) picker.launch(AlbumPickerSpecFactory(this)())
    }

    /** A picked file that cannot be read or breaks the config: logged, and the pick is cancelled. */
    fun onPickFailed(e: Throwable) {
        AppLogger.instance.logThrowable("AlbumCompatActivity", e)
        CancelAlbumAction(this)()
    }

    /** Opens the album with [input]'s limits; parses the picked file (null on cancel). */
    open class MediaContract<I, O>(private val config: (I) -> MediaSelectorConfig) : ActivityResultContract<I, O?>() {
        override fun createIntent(context: Context, input: I): Intent =
            Intent(context, AlbumCompatActivity::class.java).putExtra(CONFIG_KEY, config(input))

        override fun parseResult(resultCode: Int, intent: Intent?): O? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<GpPickMediaFileInfo>(RESULT_KEY) as? O else null
    }

    class ImagePickContract : MediaContract<ImagePickConfig, PictureInfo>({ MediaSelectorConfig(PickMediaType.IMAGE, it, VideoPickConfig()) })

    class VideoPickContract : MediaContract<VideoPickConfig, VideoInfo>({ MediaSelectorConfig(PickMediaType.VIDEO, ImagePickConfig(), it) })

    class BothPickContract : MediaContract<MediaSelectorConfig, GpPickMediaFileInfo>({ it })

    companion object {
        const val CONFIG_KEY = "album_compat_config"
        const val RESULT_KEY = "album_compat_result_data_flag"
    }
}
