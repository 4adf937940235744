/*
 * Builds a Glide drawable request for a given context, taking its disk cache strategy and memory
 * caching choice from the held CacheConfig.
 */
package app.tips

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import app.image.blur.CacheConfig
internal class GlideRequestConfigurator(
    private val glideOptions: CacheConfig,
) : (Context) -> RequestBuilder<Drawable> {
    override fun invoke(context: Context): RequestBuilder<Drawable> {
        // skipMemoryCache gets the negation, so memory = false makes Glide bypass its memory
        // cache.
        return com.bumptech.glide.Glide.with(context)
            .asDrawable()
            .diskCacheStrategy(glideOptions.disk.toGlideDiskCache())
            .skipMemoryCache(!glideOptions.memory)
    }
}
