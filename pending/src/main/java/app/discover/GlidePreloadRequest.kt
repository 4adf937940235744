/*
 * Builds a Glide drawable request for a context, taking the disk cache strategy from the config
 * and skipping the memory cache whenever its memory flag is false.
 */
package app.discover

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder

class GlidePreloadRequest(val request: CacheConfig) : (Context) -> TranscodeRequestBuilder<Drawable> {
    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(context)
            .asDrawable()
            .diskCacheStrategy(request.disk.toGlideDiskCache())
            .skipMemoryCache(request.memory.not())
            .placeholder(0)
    }
}
