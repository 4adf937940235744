/*
 * Base of a Modifier.Node that loads a model into a Painter and tells the subclass when to redraw.
 * onAttach calls start, onDetach cancels the running job, and update restarts only when the model
 * or options change while the node is attached. start shows a DrawableModel directly or launches
 * load for a GlideRequestModel. load shows the loading painter, waits for the subclass's size,
 * runs Glide into a CustomTarget, then sets the failure painter or scales the drawable on
 * Dispatchers.Default. state follows the same steps: Start, then Error or Success.
 */
package app.glide2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import glide2.DrawableModel
import glide2.GlideLoadingModel
import glide2.GlideModel
import glide2.drawableToPainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The loading part of the Glide image nodes (GlidePainterNode, PaddedPainterNode): shows [model] through [painter],
 * the loading model while a request runs and the failure model when it fails. A request waits for the size of
 * [sizeProvider], then its drawable is downscaled and transformed (ScaleDrawableJob) off the main thread.
 */
abstract class GlideImageNode(
    var model: GlideModel,
    var loadingModel: GlideLoadingModel?,
    var failureModel: GlideLoadingModel?,
    var contentScale: ContentScale,
    var options: GlideExtension,
) : Modifier.Node(), CompositionLocalConsumerModifierNode {

    /**
     * Every assignment calls invalidateContent, even when the painter being assigned is the same
     * one.
     */
    var painter: Painter = EmptyPainter
        private set(value) {
            field = value
            invalidateContent()
        }

    var state: ImageState = ImageState.EmptyState
        private set

    /**
     * At most one load runs at a time, because start cancels the previous job first.
     */
    private var job: Job? = null

    abstract fun sizeProvider(): SizeProvider

    abstract fun invalidateContent()

    /**
     * A null model or null options means keep the current one. The loading and failure models are
     * always replaced, null included, but replacing them never restarts a load.
     */
    open fun update(model: GlideModel?, loadingModel: GlideLoadingModel?, failureModel: GlideLoadingModel?, options: GlideExtension?) {
        val changed = (model != null && model != this.model) || (options != null && options != this.options)
        model?.let { this.model = it }
        this.loadingModel = loadingModel
        this.failureModel = failureModel
        options?.let { this.options = it }
        // Before attachment there is no restart; onAttach calls start with the stored values.
        if (changed && isAttached) start()
    }

    /** Bounded sides capped at the extension's largest bitmap side. */
    fun adjustConstraints(constraints: Constraints): Constraints {
        // Bounded maxima are clamped to the range from min to the larger of max and min. With a
        // cap of 1000, min 0 and max 3000, max becomes 1000. With min 1200, max becomes 1200, so
        // it never drops below the minimum. Unbounded sides are kept.
        val max = options.maxBitmapSideSize
        return constraints.copy(
            maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth.coerceIn(constraints.minWidth, maxOf(max, constraints.minWidth)) else constraints.maxWidth,
            maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight.coerceIn(constraints.minHeight, maxOf(max, constraints.minHeight)) else constraints.maxHeight,
        )
    }

    /**
     * Unspecified and infinite widths both count as unspecified.
     */
    fun isWidthSpecified(size: Size) = size != Size.Unspecified && size.width.isFinite()

    fun isHeightSpecified(size: Size) = size != Size.Unspecified && size.height.isFinite()

    override fun onAttach() = start()

    override fun onDetach() {
        // Cancelling the job cancels the pending Glide request through fetch's cancellation
        // handler.
        job?.cancel()
        job = null
    }

    /**
     * Cancel first so that an older load cannot overwrite the painter. Any other model type leaves
     * the painter as it is.
     */
    private fun start() {
        job?.cancel()
        when (val m = model) {
            is DrawableModel -> painter = m.painter
            is GlideRequestModel -> job = coroutineScope.launch { load(m) }
        }
    }

    /**
     * A ResModel is resolved from resources through the current context. Any other type gives
     * null, so the caller keeps the current painter.
     */
    private fun painterOf(model: GlideLoadingModel?, context: Context): Painter? = when (model) {
        is DrawableModel -> model.painter
        is ResModel -> drawableToPainter(AppCompatResources.getDrawable(context, model.resId))
        else -> null
    }

    private suspend fun load(request: GlideRequestModel) {
        val context = currentValueOf(LocalContext)
        // The loading painter is shown before waiting for a size, so it appears while measurement
        // is still pending.
        painterOf(loadingModel, context)?.let { painter = it }
        state = ImageState.Start(null)
        // Suspends until the size provider has a size, then until Glide finishes.
        val drawable = fetch(request, sizeProvider().awaitSize())
        if (drawable == null) {
            state = ImageState.Error(null)
            painterOf(failureModel, context)?.let { painter = it }
            return
        }
        state = ImageState.Success(drawable)
        if (drawable is BitmapDrawable) {
            // The config listener gets the bitmap's byte count and the request model, with "" when
            // the model is null.
            request.requestConfig?.notifyChanged(drawable.bitmap.allocationByteCount, request.model ?: "")
        }
        // Scaling runs off the main thread. The painter is assigned after returning to the node's
        // dispatcher.
        painter = withContext(Dispatchers.Default) { ScaleDrawableJob(this@GlideImageNode, drawable, null).invokeSuspend(Unit) as Painter }
    }

    /** Runs the request into a target of the given size; null when it fails. */
    private suspend fun fetch(request: GlideRequestModel, size: ImageSize): Drawable? = suspendCancellableCoroutine { cont ->
        fun side(px: Int) = if (px <= 0 || px == ImageSize.UNBOUNDED.width) Target.SIZE_ORIGINAL else px
        // A side of 0 or less, or the UNBOUNDED width, becomes Target.SIZE_ORIGINAL, e.g. a width
        // of 0 loads the original width. Both sides are compared with UNBOUNDED.width.
        val target = object : CustomTarget<Drawable>(side(size.width), side(size.height)) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The isActive check keeps a late callback from resuming a continuation that was
                // already cancelled or resumed.
                if (cont.isActive) cont.resume(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (cont.isActive) cont.resume(null)
            }

            // There is nothing to release here: the drawable handed to resume now belongs to the
            // caller.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        var builder = request.requestProvider().load(request.model)
        // The extension's transformation and the config listener are added only when they are
        // present.
        options.bitmapTransformation?.let { builder = builder.transform(it) }
        request.requestConfig?.let { builder = builder.addListener(it) }
        builder.into(target)
        // Cancellation can run on any thread, so the clear is posted to the main handler.
        cont.invokeOnCancellation { DrawablePainters.mainHandler.value.post { target.request?.clear() } }
    }
}
