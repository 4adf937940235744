/*
 * Given a Context, creates a Glide drawable request using CacheConfig's disk strategy, skipping
 * the memory cache when memory is false, with timeout(0) applied.
 */
package app.relation

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import com.bumptech.glide.RequestBuilder

class GlideImageRequestLoader(val request: CacheConfig) : (Context) -> RequestBuilder<Drawable> {
    override fun invoke(context: Context): RequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(context).asDrawable()
            .diskCacheStrategy(request.disk.toGlideDiskCache())
            .skipMemoryCache(!request.memory)
            .timeout(0)
    }

}
