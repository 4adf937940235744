/*
 * Builds a Glide drawable request for an avatar whose caching follows its CacheConfig: the disk
 * strategy is mapped from disk.
 */
package app.glide3

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.GlideApp
import app.imageloader.TranscodeRequestBuilder

class GlideAvatarLoader(private val avatar: CacheConfig) : (Context) -> TranscodeRequestBuilder<Drawable> {

    override fun invoke(context: Context): TranscodeRequestBuilder<Drawable> {
        return GlideApp.with(context)
            .asDrawable()
            .diskCacheStrategy(avatar.disk.toGlideDiskCache())
            .skipCache(!avatar.memory)
            .withSignatureId(0)
    }
}
