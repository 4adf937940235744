package app.image.blur

import android.content.Context

/**
 * Builds its request the same way as GlideWithContext; used for resource images.
 */
object GlideRequestBuilder : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return com.bumptech.glide.Glide.with(context).asDrawable()
    }

}
