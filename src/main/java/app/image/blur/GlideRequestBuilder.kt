/*
 * A stateless function object that returns a plain Glide drawable request for a context, with no
 * options applied.
 */
package app.image.blur

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

object GlideRequestBuilder : (Context) -> RequestBuilder<Drawable> {
    override fun invoke(context: Context): RequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(context).asDrawable()
    }

}
