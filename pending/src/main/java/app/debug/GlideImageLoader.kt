/*
 * Builds a Glide drawable request for the given context and configures it from CacheConfig. The
 * chained builder calls apply config.disk mapped by toGlideDiskCache, the negated config.memory
 * flag, and 0.
 */
package app.debug

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig

class GlideImageLoader(
    private val config: CacheConfig,
) : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? {
        val requestBuilder: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        return requestBuilder
            .e(config.disk.toGlideDiskCache())
            .i0(!config.memory)
            .d0(0)
    }
}
