/*
 * Builds a drawable image request for a context. The disk cache strategy is mapped from the
 * config, memory caching is skipped unless config.memory is true, and the signature id is fixed at
 * 0.
 */
package app.privilege.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder

class GlideRequestLambda(private val glideConfig: CacheConfig) : Function1<Context, TranscodeRequestBuilder<Drawable>> {
    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> = app.imageloader.GlideApp.with(context).asDrawable().diskCacheStrategy(glideConfig.disk.toGlideDiskCache()).skipCache(!glideConfig.memory).withSignatureId(0)
}
