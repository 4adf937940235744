package app.relation

import android.content.Context
import android.graphics.drawable.Drawable
import image.ImageLoadOptions
import kotlin.jvm.internal.k_2
import loader.GlideRequestBuilder

class GlideImageRequestLoader(val request: ImageLoadOptions) : (Context) -> GlideRequestBuilder<Drawable> {
    override fun invoke(context: Context): GlideRequestBuilder<Drawable> {
        return k_2.F(context).asDrawable()
            .diskCacheStrategy(request.disk.toGlideDiskCache())
            .skipMemoryCache(!request.memory)
            .withSignatureId(0)
    }

}
