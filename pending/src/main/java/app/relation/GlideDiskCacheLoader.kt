/*
 * Given a Context, starts a Glide drawable request whose disk cache strategy and memory-cache use
 * follow the ImageLoadOptions.
 */
package app.relation

import android.content.Context
import android.graphics.drawable.Drawable
import image.ImageLoadOptions
import loader.GlideRequestBuilder

class GlideDiskCacheLoader(val request: ImageLoadOptions) : (Context) -> GlideRequestBuilder<Drawable> {
    override fun invoke(context: Context): GlideRequestBuilder<Drawable> {
        return com.bumptech.glide.Glide.with(context).asDrawable()
            .diskCacheStrategy(request.disk.toGlideDiskCache())
            .skipMemoryCache(!request.memory)
            .withSignatureId(0)
    }

}
