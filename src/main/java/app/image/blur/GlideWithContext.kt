package app.image.blur

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

/**
 * Passed as the loader to GlideImageContent: a drawable request for the context.
 */
object GlideWithContext : (Context) -> RequestBuilder<Drawable> {
    override fun invoke(context: Context): RequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(context).asDrawable()
    }

}
