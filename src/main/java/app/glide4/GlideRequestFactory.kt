/*
 * Builds a Glide drawable request for a given Context. It takes the disk cache strategy from the
 * CacheConfig and skips the memory cache when its memory flag is false.
 */
package app.glide4

import android.content.Context

import android.graphics.drawable.Drawable

import app.image.blur.CacheConfig

import app.imageloader.TranscodeRequestBuilder

class GlideRequestFactory(
    val imageRequest: CacheConfig
) : (Context) -> TranscodeRequestBuilder<Drawable> {
    override fun invoke(p1: Context): TranscodeRequestBuilder<Drawable> {
        return app.imageloader.GlideApp.with(p1)
            .asDrawable()
            .diskCacheStrategy(imageRequest.disk.toGlideDiskCache())
            .skipCache(!imageRequest.memory)
            .withSignatureId(0)
    }
}
