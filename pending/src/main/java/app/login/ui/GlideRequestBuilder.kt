package app.login.ui

import android.content.Context
import android.graphics.drawable.Drawable

/** Builds the Glide request used by [com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage] with the given cache settings. */
class GlideRequestBuilder(
    private val options: mb.f_2,
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val request: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context).asDrawable()
        return request
            .e(options.c.toGlideDiskCache())
            .i0(!options.b)
            .d0(0)
    }
}
