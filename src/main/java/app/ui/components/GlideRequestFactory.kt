/*
 * Builds a Glide drawable request for a context, taking the disk strategy from config.disk and
 * skipping the memory cache when config.memory is false.
 */
package app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.image.blur.CacheConfig

class GlideRequestFactory(private val config: CacheConfig) : (Context) -> RequestBuilder<Drawable> {

    override fun invoke(context: Context): RequestBuilder<Drawable> {
        return Glide.with(context)
            .asDrawable()
            .diskCacheStrategy(config.disk.toGlideDiskCache())
            .skipMemoryCache(!config.memory)
            .timeout(0)
    }
}
