package app.relation

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.blur.CacheConfig

class GlideImageLoaderLambda(
    private val options: CacheConfig
) : Function1<Context, vb.e_2<Drawable>> {

    override fun invoke(context: Context): vb.e_2<Drawable> {
        val glideRequest: vb.e_2<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        val diskStrategy = options.disk.toGlideDiskCache()
        // Memory cache is skipped when options.memory is false; disk strategy comes from
        // options.disk.
        val withSkipCache = glideRequest.e(diskStrategy).i0(!options.memory)
        return withSkipCache.d0(0)
    }
}
