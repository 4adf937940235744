package com.dalrarel.basic.ui.compose.image.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import com.bumptech.glide.RequestBuilder
import app.glide2.DrawableTarget
import app.glide2.GlideExtension
import app.glide2.GlideRequestModel
import app.glide2.ImageDefaults
import app.glide2.ResModel
import glide2.DrawableModel
import glide2.GlideLoadingModel
import glide2.GlideModel
import glide2.drawableToPainter

/**
 * Displays an image loaded with Glide.
 *
 * @param model the model to load. A [Painter], or a drawable resource id in inspection mode, is
 * drawn directly.
 * @param contentDescription the content description.
 * @param modifier the [Modifier] to be applied to the layout.
 * @param contentScale how the image should be scaled.
 * @param alignment the position of the image within its container.
 * @param alpha the alpha value applied to the image layer.
 * @param colorFilter a ColorFilter to apply to the image layer.
 * @param placeholder the image model to display before the [model] is loaded.
 * @param error the image model to display when the [model] load fails.
 * @param listener the request configuration handed to the Glide request model. Defaults to null.
 * @param options the extension handed to [GlidePainterElement].
 * @param requestBuilder builds the Glide request for the current [Context], defaults to a
 * drawable request.
 */
@Composable
fun GlideAsyncImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier,
  contentScale: ContentScale = ImageDefaults.contentScale,
  alignment: Alignment = ImageDefaults.defaultFilter,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null,
  placeholder: Any? = null,
  error: Any? = null,
  listener: DrawableTarget? = null,
  options: GlideExtension = GlideExtension.DEFAULT,
  requestBuilder: (Context) -> RequestBuilder<Drawable> = GlideRequestManagerProvider,
) {
  // Composable calls may not stand in a try block, so the section is closed after the layout.
  Trace.beginSection("GlideAsyncImage")
  run {
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    val painter1 = when (model) {
      is Int -> {
        // A resource id is drawn directly only in inspection mode. Otherwise the painter stays
        // null and the id goes to Glide as an ordinary model.
        if (inspectionMode) painterResource(model) else null
      }
      is Painter -> {
        model
      }
      else -> {
        null
      }
    }

    // Keyed only on model. A new listener, context or requestBuilder is not picked up
    // until model changes, because the lambda keeps the context from the first run.
    val complicatedModel: GlideModel = remember(model) {
      if (painter1 != null) {
        DrawableModel(painter1)
      } else {
        GlideRequestModel(
          model,
          { requestBuilder(context) },
          listener
        )
      }
    }

    // createPlaceholder is composable and runs on every recomposition. A null model skips it and
    // gives no placeholder.
    val loading = if (placeholder == null) {
      null
    } else {
      createPlaceholder(placeholder)
    }
    val failure = if (error == null) {
      null
    } else {
      createPlaceholder(error)
    }

    val mergedModifier = modifier.clipToBounds().semantics {
      contentDescription?.let { this.contentDescription = it }
      role = Role.Image
    }.then(
      GlidePainterElement(
        alpha,
        alignment,
        colorFilter,
        contentScale,
        options,
        complicatedModel,
        loading,
        failure,
      ),
    )

    // The layout has no children. Its size comes only from the constraints, and the modifier chain
    // carries the image.
    Layout(
      mergedModifier,
      ConstraintsSizedMeasurePolicy
    )
  }
  Trace.endSection()
}

@Composable
fun createPlaceholder(
  any: Any?,
): GlideLoadingModel? {
  val inspectionMode = LocalInspectionMode.current
  val context = LocalContext.current
  // A null or unsupported type gives no placeholder. An Int is resolved through the context only
  // in inspection mode; otherwise it is handed on as a resource id.
  return when (any) {
    is Int -> if (inspectionMode) {
      DrawableModel(drawableToPainter(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, any)))
    } else {
      ResModel(any)
    }
    is Painter -> DrawableModel(any)
    else -> null
  }
}
