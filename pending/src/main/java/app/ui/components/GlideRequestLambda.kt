/*
 * Builds a Glide drawable request for a context, with disk caching and memory-cache skipping taken
 * from the given cache configuration and signature id 0.
 */
package app.ui.components

import android.content.Context
import com.bumptech.glide.Glide
import app.image.blur.CacheConfig

class GlideRequestLambda(val requestOptions: CacheConfig) : Function1<Context, Any> {
    override fun invoke(context: Context): Any {
        return Glide.with(context)
            .asDrawable()
            .diskCacheStrategy(requestOptions.disk.toGlideDiskCache())
            .skipCache(!requestOptions.memory)
            .withSignatureId(0)
    }
}
