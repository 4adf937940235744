package app.image.blur

import android.content.Context

/**
 * Passed as the loader to GlideImageContent; the request comes back untyped as Any.
 */
object GlideWithContext : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return com.bumptech.glide.Glide.with(context).asDrawable()
    }

}
