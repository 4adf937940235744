package app.orientation

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import app.imageloader.TranscodeRequestBuilder
// Builds a drawable request that follows the disk and memory cache settings of the given config.
class GlideRequestLoader(val cacheConfig: CacheConfig) : Function1<Context?, TranscodeRequestBuilder<Drawable?>> {
    override operator fun invoke(context: Context?): TranscodeRequestBuilder<Drawable?> {
        // skipCache takes the inverse, so memory = true keeps memory caching on. The signature id
        // is fixed at 0 for every request.
        return com.bumptech.glide.Glide.with(context).asDrawable()
            .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache()).skipCache(!cacheConfig.memory).withSignatureId(0)
    }
}
