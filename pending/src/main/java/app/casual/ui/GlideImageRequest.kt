/*
 * Builds a Glide drawable request for the argument, which must be a Context or the cast throws.
 * The request takes its disk cache strategy from options.disk, bypasses the memory cache when
 * options.memory is false, and sets the placeholder to resource 0.
 */
package app.casual.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder

class GlideImageRequest(
    val options: CacheConfig
) : Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? {
        val context = context as Context
        val builder: TranscodeRequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        return builder.diskCacheStrategy(options.disk.toGlideDiskCache()).skipMemoryCache(!options.memory)
            .placeholder(0)
    }
}
