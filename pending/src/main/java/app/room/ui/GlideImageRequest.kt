/*
 * Builds a Glide drawable request for a given context from a CacheConfig, so cache settings can be
 * passed around as a plain function from Context to request builder.
 */
package app.room.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder
import app.imageloader.glideRequests

class GlideImageRequest(private val imageOptions: CacheConfig) : (Context) -> TranscodeRequestBuilder<Drawable> {
    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> {
        // A false imageOptions.memory flag becomes skipCache(true), and the signature id is always
        // 0.
        return glideRequests(context)
            .asDrawable()
            .diskCacheStrategy(imageOptions.disk.toGlideDiskCache())
            .skipCache(!imageOptions.memory)
            .withSignatureId(0)
    }
}
