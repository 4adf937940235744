/*
 * Returns a drawable request with the config's disk setting turned into a disk cache strategy.
 * Memory cache is bypassed whenever config.memory is false, and the signature id is always 0.
 */
package app.privilege.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder

class GlideRequestLambdaCopy(private val glideConfig: CacheConfig) : Function1<Context, TranscodeRequestBuilder<Drawable>> {
    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> = app.imageloader.GlideApp.with(context).asDrawable().diskCacheStrategy(glideConfig.disk.toGlideDiskCache()).skipCache(!glideConfig.memory).withSignatureId(0)
}
