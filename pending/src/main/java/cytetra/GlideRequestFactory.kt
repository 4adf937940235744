/*
 * Turns a cache configuration into a function that builds a drawable image request for any given
 * Context.
 */
package cytetra

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig
import imagerequest.ImageRequest
class GlideRequestFactory(private val cacheConfig: CacheConfig) : (Context) -> ImageRequest<Drawable> {
  override fun invoke(context: Context): ImageRequest<Drawable> {
    // Memory caching is skipped exactly when cacheConfig.memory is false, and the signature id is
    // fixed at zero.
    return com.bumptech.glide.Glide.with(context).asDrawable().diskCacheStrategy(cacheConfig.disk.toGlideDiskCache()).skipCache(!cacheConfig.memory).withSignatureId(0)
  }
}
