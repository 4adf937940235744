/*
 * Builds the same Glide drawable request as GlideImageRequest from a Context argument. It maps
 * options.disk to a Glide disk strategy, skips the memory cache unless options.memory is true, and
 * uses placeholder resource 0.
 */
package app.casual.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder

class GlideImageRequestFactory(
    val options: CacheConfig
) : Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? {
        val context = context as Context
        val builder: TranscodeRequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        return builder.diskCacheStrategy(options.disk.toGlideDiskCache()).skipMemoryCache(!options.memory)
            .placeholder(0)
    }
}
