package app.ui.components

import android.content.Context
import com.bumptech.glide.Glide
import app.image.blur.CacheConfig

class GlideRequestFactory(private val config: CacheConfig) : (Any) -> Any {

    /**
     * ctx must be an Android Context, or the cast throws.
     */
    override fun invoke(ctx : Any): Any {
        val inp = Glide.with(ctx as Context)
            .asDrawable()
            .diskCacheStrategy(config.disk.toGlideDiskCache())
            .skipMemoryCache(!config.memory)
            .timeout(0)

        return inp
    }
}
