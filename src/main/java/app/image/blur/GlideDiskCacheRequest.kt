/*
 * Builds a drawable request for a context with the config's disk strategy. It skips the memory
 * cache when memory is false and sets the signature id to zero.
 */
package app.image.blur

import android.content.Context

class GlideDiskCacheRequest(
    private val config: CacheConfig
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return app.imageloader.GlideApp.with(context).asDrawable()
            .diskCacheStrategy(
                config.disk.toGlideDiskCache()
            )
            .skipCache(config.memory.not())
            .withSignatureId(0)
    }
}
