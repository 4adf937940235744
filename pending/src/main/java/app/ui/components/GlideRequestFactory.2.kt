package app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.ImageRequests
import app.imageloader.TranscodeRequestBuilder

internal class GlideRequestFactory(private val config: CacheConfig) : Function1<Context, TranscodeRequestBuilder<Drawable>> {
    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> {
        // The memory cache is skipped exactly when config.memory is false; the disk strategy comes
        // from config.disk.
        return ImageRequests.with(context)
            .asDrawable()
            .diskCacheStrategy(config.disk.toGlideDiskCache())
            .skipCache(!config.memory)
            .timeout(0)
    }
}
