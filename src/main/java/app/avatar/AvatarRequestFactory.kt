/*
 * Builds a Glide drawable request for a given context, using the stored CacheConfig to set
 * caching. Disk caching follows the config's disk setting.
 */
package app.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.GlideApp
import app.imageloader.TranscodeRequestBuilder

private class AvatarRequestFactory(
    private val imageConfig: CacheConfig
) : (Context) -> TranscodeRequestBuilder<Drawable> {
    override fun invoke(ctx: Context): TranscodeRequestBuilder<Drawable> {
        return GlideApp.with(ctx)
            .asDrawable()
            .diskCacheStrategy(imageConfig.disk.toGlideDiskCache())
            .skipCache(!imageConfig.memory)
            .withSignatureId(0)
    }
}
