package com.dalrarel.basic.ui.compose.image.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import androidx.compose.foundation.text.selection.n1_2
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
import app.glide2.d0_2
import app.glide2.e0_2
import app.glide2.f0_2
import app.glide2.g0_2
import app.glide2.m_2
import app.glide2.n_2
import app.glide2.p_2
import app.glide2.q_2
import app.glide2.s_2
import app.glide2.t_2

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
 * @param loadingModel the image model to display before the [model] is loaded.
 * @param failureModel the image model to display when the [model] load fails.
 * @param requestConfig the request configuration handed to the Glide request model. Defaults to null.
 * @param glideExtension the extension handed to [GlidePainterElement].
 * @param requestManagerProvider builds the Glide request for the current [Context], defaults to a
 * drawable request.
 */
@Composable
fun GlideAsyncImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier,
  contentScale: ContentScale = m_2.a,
  alignment: Alignment = m_2.b,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null,
  loadingModel: Any? = null,
  failureModel: Any? = null,
  requestConfig: e0_2? = null,
  glideExtension: n_2 = n_2.g,
  requestManagerProvider: (Context) -> RequestBuilder<Drawable> = GlideRequestManagerProvider,
) {
  // The section is closed in the finally block, so it is ended even when composition throws.
  Trace.beginSection("GlideAsyncImage")
  try {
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

    // Keyed only on model. A new requestConfig, context or requestManagerProvider is not picked up
    // until model changes, because the lambda keeps the context from the first run.
    val complicatedModel: p_2 = remember(model) {
      if (painter1 != null) {
        d0_2(painter1)
      } else {
        t_2(
          model,
          { requestManagerProvider(context) },
          requestConfig
        )
      }
    }

    // createPlaceholder is composable and runs on every recomposition. A null model skips it and
    // gives no placeholder.
    val placeholder = if (loadingModel == null) {
      null
    } else {
      createPlaceholder(loadingModel)
    }
    val failure = if (failureModel == null) {
      null
    } else {
      createPlaceholder(failureModel)
    }

    val mergedModifier = n1_2.l(modifier).semantics(false, q_2(contentDescription)).then(
      GlidePainterElement(
        alpha,
        alignment,
        colorFilter,
        contentScale,
        glideExtension,
        complicatedModel,
        placeholder,
        failure,
      ),
    )

    // The layout has no children. Its size comes only from the constraints, and the modifier chain
    // carries the image.
    Layout(
      mergedModifier,
      ConstraintsSizedMeasurePolicy
    )
  } finally {
    Trace.endSection()
  }
}

@Composable
fun createPlaceholder(
  any: Any?,
): s_2? {
  val inspectionMode = LocalInspectionMode.current
  val context = LocalContext.current
  // A null or unsupported type gives no placeholder. An Int is resolved through the context only
  // in inspection mode; otherwise it is handed on as a resource id.
  return when (any) {
    is Int -> if (inspectionMode) {
      d0_2(f0_2.b(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, any)))
    } else {
      g0_2(any)
    }
    is Painter -> d0_2(any)
    else -> null
  }
}
