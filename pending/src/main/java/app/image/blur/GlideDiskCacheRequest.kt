package app.image.blur

import android.content.Context

/**
 * Builds each request with this CacheConfig's disk mode and memory flag; memory is passed negated.
 */
class GlideDiskCacheRequest(
    private val config: CacheConfig
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val request = com.bumptech.glide.Glide.with(context).asDrawable()
        return request
            .e(
                config.disk.toGlideDiskCache()
            )
            .i0(config.memory.not())
            .d0(0)
    }
}
