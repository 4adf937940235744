/*
 * Builds a Glide request for a context, passing the config's converted disk setting and the
 * negation of its memory flag.
 */
package wallet.ui

import android.content.Context
import app.image.blur.CacheConfig

internal class GlideImageLoader(private val options: CacheConfig) : Function1<Context, Any> {
    override fun invoke(ctx: Context): Any = com.bumptech.glide.Glide.with(ctx)
        .g()
        .e(options.disk.toGlideDiskCache())
        .i0(!options.memory)
        .d0(0)
}
