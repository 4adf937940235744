/*
 * Turns a CacheConfig into a function that, given a Context, builds a Glide drawable request with
 * that config's disk and memory cache choices. ImageContent passes it to GlideAsyncImage.
 */
package app.room.ui4

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.image.blur.CacheConfig

class GlideDrawableRequest(
    private val options: CacheConfig,
) : (Context) -> RequestBuilder<Drawable> {
    override fun invoke(ctx: Context): RequestBuilder<Drawable> {
        // Disk caching follows options.disk; options.memory is passed to skipMemoryCache inverted.
        return Glide.with(ctx).asDrawable().diskCacheStrategy(options.disk.toGlideDiskCache()).skipMemoryCache(!options.memory).timeout(0)
    }
}
