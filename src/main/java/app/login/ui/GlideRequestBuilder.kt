/*
 * Turns a CacheConfig into a Glide drawable request for a context by mapping its disk setting and
 * memory flag onto Glide's cache options.
 */
package app.login.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig

/** Builds the Glide request used by [com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage] with the given cache settings. */
class GlideRequestBuilder(
    private val options: CacheConfig,
) : (Context) -> com.bumptech.glide.RequestBuilder<Drawable> {
    override fun invoke(context: Context): com.bumptech.glide.RequestBuilder<Drawable> {
        // The memory cache is skipped exactly when options.memory is false.
        return com.bumptech.glide.Glide.with(context).asDrawable()
            .diskCacheStrategy(options.disk.toGlideDiskCache())
            .skipMemoryCache(!options.memory)
            .timeout(0)
    }
}
