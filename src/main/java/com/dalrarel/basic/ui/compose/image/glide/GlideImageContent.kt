/*
 * Resolves an arbitrary image `model` into a `GlideModel` and attaches a `GlideBackgroundElement`
 * built from it. A `Painter` is used as is. An `Int` resource is drawn directly only in an
 * inspection preview, and everything else becomes a Glide request that uses the supplied builder
 * provider and `DrawableTarget`. A `ResModel` is added as the loading model when one can be
 * derived.
 */
package com.dalrarel.basic.ui.compose.image.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.bumptech.glide.RequestBuilder
import glide2.DrawableModel
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import app.glide2.GlideRequestModel
import glide2.RequestBuilderSupplier
import app.glide2.ResModel
import glide2.drawableToPainter

class GlideImageContent(private val model: Any?, private val sizeOverride: Int?, private val alignment: Alignment, private val contentScale: ContentScale, private val alpha: Float, private val colorFilter: ColorFilter?, private val extension: GlideExtension, private val loaderFactory: DrawableTarget?, private val requestBuilderProvider: (Context) -> RequestBuilder<Drawable>) {

    @Composable operator fun invoke(modifier: Modifier): Modifier {
        val isPreview = LocalInspectionMode.current
        val context = LocalContext.current
        // A `Painter` always wins. An `Int` becomes a painter only in preview, and outside preview
        // it falls through to null and is loaded through Glide.
        val painterImageModel = when {
            model is Painter -> model
            model is Int && isPreview -> drawableToPainter(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, model))
            else -> null
        }
        // Only a change in `model` rebuilds this. A new `requestBuilderProvider`, `loaderFactory`
        // or context with the same `model` keeps the earlier request model.
        val nodeModel = remember(model) { painterImageModel?.let(::DrawableModel) ?: GlideRequestModel(model, RequestBuilderSupplier(requestBuilderProvider, context), loaderFactory) }
        // For example, `sizeOverride = 5` gives `ResModel(5)`. With it null and preview on for
        // model `42`, the result is `ResModel(42)`. Otherwise there is no loading model.
        val loadingModel = (sizeOverride ?: if (isPreview && model is Int) model else null)?.let(::ResModel)
        return modifier.then(GlideBackgroundElement(alpha, alignment, colorFilter, contentScale, extension, nodeModel, loadingModel))
    }
}
