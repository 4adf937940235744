package cytetra

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import imagerequest.ImageRequest
import kotlin.jvm.internal.k_2

class GlideRequestFactory(private val cacheConfig: CacheConfig) : (Context) -> ImageRequest<Drawable> {
  override fun invoke(context: Context): ImageRequest<Drawable> {
    // The memory cache is skipped when cacheConfig.memory is false; the signature id stays 0.
    return k_2.F(context).asDrawable().diskCacheStrategy(cacheConfig.disk.toGlideDiskCache()).skipCache(!cacheConfig.memory).withSignatureId(0)
  }
}
