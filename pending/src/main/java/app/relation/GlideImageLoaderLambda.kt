/*
 * Builds a Glide drawable request for a given Context, set up from a CacheConfig. Its disk setting
 * is turned into a Glide disk-cache strategy and its memory flag is inverted.
 */
package app.relation

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig

class GlideImageLoaderLambda(
    private val options: CacheConfig
) : Function1<Context, com.bumptech.glide.RequestBuilder<Drawable>> {

    override fun invoke(context: Context): com.bumptech.glide.RequestBuilder<Drawable> {
        val glideRequest: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        val diskStrategy = options.disk.toGlideDiskCache()
        // The memory flag is negated, so memory=true passes false and memory=false passes true.
        val withSkipCache = glideRequest.e(diskStrategy).i0(!options.memory)
        return withSkipCache.d0(0)
    }
}
