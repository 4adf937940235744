package glide2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import app.glide2.DrawablePainters
import com.bumptech.glide.RequestBuilder

/** What a Glide image node shows: a painter as it is, or a Glide request (app.glide2.GlideRequestModel). */
interface GlideModel

/** What a Glide image node shows while loading or after a failure: a painter or a drawable resource (app.glide2.ResModel). */
interface GlideLoadingModel

data class DrawableModel(val painter: Painter) : GlideModel, GlideLoadingModel

/** Builds the request for [context] with [provider] each time it is asked. */
class RequestBuilderSupplier(
    private val provider: (Context) -> RequestBuilder<Drawable>,
    private val context: Context,
) : () -> RequestBuilder<Drawable> {
    override fun invoke(): RequestBuilder<Drawable> = provider(context)
}

fun drawableToPainter(drawable: Drawable?): Painter = DrawablePainters.asPainter(drawable)
