/*
 * Builds and runs one Glide request from mutable settings held on the loader, targeting imageView.
 * load checks that the view's context is alive, then wraps a bitmap or drawable RequestBuilder in
 * a LoadRequest whose execute applies cache options, picks one source, adds placeholder, error,
 * size and listener, merges a transformation chain and finally calls into. LoadCallback passes
 * results back through the loader's callback fields, reporting size and a bitmap; for GIFs it can
 * set a loop count and notify onDetached when the animation ends. imageView and every setting must
 * be assigned before load, because execute reads the fields at that moment.
 */
package app.imageloader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.imageloader.option.CircleCrop
import app.imageloader.option.ImageOptions
import app.imageloader.option.ImageTransform
import app.imageloader.option.ItemSpacing
import app.imageloader.option.RoundedCorners
import app.imageloader.transformation.ImageOptionsTransformation
import android.content.ContextWrapper
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.live.gift.common.view.image.ScaleType
import java.util.ArrayList

class ImageLoader {

    /**
     * Checked after resId; null or empty falls through to uri.
     */
    @JvmField var url: String? = null
    @JvmField var uri: Uri? = null
    /**
     * Used only when resId is 0, url is null or empty and uri is null.
     */
    @JvmField var fallbackUrl: String? = null
    /**
     * A nonzero id wins over every other source and switches disk caching to NONE.
     */
    @JvmField var resId = 0
    @JvmField var drawable: Drawable? = null
    /**
     * Merged into one MultiTransformation that is placed first in the chain.
     */
    @JvmField var transformations: ArrayList<Transformation<Bitmap>>? = null
    /**
     * At most one shape option; null or ItemSpacing also lets scaleType add its fit
     * transformation.
     */
    @JvmField var transformation: ImageTransform? = null
    /**
     * Applied only when both override sizes are positive.
     */
    @JvmField var overrideWidth = 0
    @JvmField var overrideHeight = 0
    /**
     * Only CENTER_CROP, FIT_CENTER and CENTER_INSIDE add a transformation; any other value adds
     * none.
     */
    @JvmField var scaleType = ScaleType.CENTER_CROP
    /**
     * A positive id takes precedence over the placeholder drawable; errorResId and error follow
     * the same rule.
     */
    @JvmField var placeholderResId = 0
    @JvmField var placeholder: Drawable? = null
    @JvmField var errorResId = 0
    @JvmField var error: Drawable? = null
    val diskCacheStrategy: com.bumptech.glide.load.engine.DiskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
    /**
     * Must be assigned before load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    @JvmField var animate = true
    /**
     * -1 means unset; any other value becomes the loop count of a loaded GifDrawable.
     */
    @JvmField var frameIndex = -1
    @JvmField var asBitmap = false
    @JvmField var circleCrop = false
    /**
     * Receives bitmap, width and height; setting this or onError is what attaches LoadCallback.
     */
    @JvmField var onResourceReady: ((Bitmap?, Int, Int) -> Unit)? = null
    @JvmField var onError: ((Exception?, Any?) -> Unit)? = null
    /**
     * Invoked when a GIF animation ends, and only if frameIndex isn't -1.
     */
    @JvmField var onDetached: (() -> Unit)? = null
    @JvmField var priority: Int = 0

    /**
     * Null counts as not alive, and a ContextWrapper is checked through its baseContext recursively. Any
     * other context type is treated as alive.
     */
    fun isContextAlive(context: Context?): Boolean =
        when (context) {
            null -> false
            is FragmentActivity -> !context.isDestroyed && !context.isFinishing
            is ContextWrapper -> this.isContextAlive(context.baseContext)
            else -> true
        }

    /**
     * Returns silently when the context isn't alive; otherwise each call builds a fresh request
     * from the current field values.
     */
    fun load() {
        if (!isContextAlive(imageView.context)) {
            return
        }
        if (asBitmap) {
            BitmapRequest(
                com.bumptech.glide.Glide.with(imageView).asBitmap()
            ).execute()
        } else {
            DrawableRequest(
                com.bumptech.glide.Glide.with(imageView).asDrawable()
            ).execute()
        }
    }

    /**
     * Clears every other source so that url alone decides the model; with a null or empty url
     * every branch in execute falls through to load(null). Returns this for chaining.
     */
    fun setUrl(url: String?): ImageLoader {
        this.url = url
        this.uri = null
        this.fallbackUrl = null
        this.resId = 0
        this.drawable = null
        return this
    }

    /**
     * Holds the execution shared by both result types; subclasses only supply applyTransition.
     */
    abstract inner class LoadRequest<T>(val requestBuilder: RequestBuilder<T>) {
        @SuppressLint("CheckResult")
        fun execute() {
            val context = imageView.context
            // A second guard at execute time, narrower than isContextAlive: only a direct Activity
            // context is checked, not one wrapped in a ContextWrapper.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return
            }
            // A nonzero resId uses DiskCacheStrategy.NONE instead of diskCacheStrategy.
            val strategy: com.bumptech.glide.load.engine.DiskCacheStrategy = if (resId != 0) com.bumptech.glide.load.engine.DiskCacheStrategy.NONE else diskCacheStrategy
            // The memory cache stays enabled whatever disk strategy is chosen.
            val requestOptions = com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(strategy)
                .skipMemoryCache(false)
            // Options are applied before the model and the per-request settings below, which layer
            // on top of them.
            requestBuilder.apply(requestOptions)
            requestBuilder
                .also { b ->
                    if (resId != 0) {
                        b.load(resId)
                    } else {
                        when {
                            // isNullOrEmpty makes an empty url count as missing; for example,
                            // resId 0, url "" and a set uri load the uri.
                            !url.isNullOrEmpty() -> b.load(url)
                            uri != null -> b.load(uri)
                            !fallbackUrl.isNullOrEmpty() -> b.load(fallbackUrl)
                            drawable != null -> b.load(drawable)
                            else -> b.load(null as Any?)
                        }
                    }
                }.also {
                    if (animate) {
                        applyTransition()
                    }
                    when {
                        // For example, placeholderResId 5 together with a placeholder drawable
                        // uses the id; 0 falls back to the drawable, and with neither set no
                        // placeholder is applied.
                        placeholderResId > 0 -> it.placeholder(placeholderResId)
                        placeholder != null -> it.placeholder(placeholder!!)
                    }
                    when {
                        errorResId > 0 -> it.error(errorResId)
                        error != null -> it.error(error!!)
                    }
                    // A single positive dimension is ignored; both must be above 0.
                    if (overrideWidth > 0 && overrideHeight > 0) {
                        it.override(overrideWidth, overrideHeight)
                    }
                    // The listener exists only when a callback is set, so frameIndex loop handling
                    // in LoadCallback also needs onError or onResourceReady.
                    if (onError != null || onResourceReady != null) {
                        it.listener(LoadCallback(this@ImageLoader))
                    }

                    // Additions run in order: custom list, scale fit, shape, then circleCrop, and
                    // the chain applies them in that order.
                    val fitTransformations = arrayListOf<Transformation<Bitmap>>()
                    transformations?.let { fitTransformations.add(com.bumptech.glide.load.MultiTransformation(it)) }

                    // Shape options other than ItemSpacing suppress the scale fit, so a CircleCrop
                    // transformation gets no CenterCrop before it.
                    if (transformation == null || transformation is ItemSpacing) {
                        when (scaleType) {
                            ScaleType.CENTER_CROP -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                            ScaleType.FIT_CENTER -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.FitCenter())
                            ScaleType.CENTER_INSIDE -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.CenterInside())
                            else -> {}
                        }
                    }

                    // ItemSpacing and RoundedCorners both map to Glide RoundedCorners with their
                    // radius; ImageOptions adds a border transformation built from width and
                    // color.
                    when (val transform = transformation) {
                        is ImageOptions -> {
                            fitTransformations.add(
                                ImageOptionsTransformation(
                                    borderWidth = transform.borderWidth,
                                    borderColor = transform.borderColor,
                                )
                            )
                        }
                        is ItemSpacing -> {
                            fitTransformations.add(
                                com.bumptech.glide.load.resource.bitmap.RoundedCorners(transform.radius)
                            )
                        }
                        is CircleCrop -> {
                            fitTransformations.add(
                                com.bumptech.glide.load.resource.bitmap.CircleCrop()
                            )
                        }
                        is RoundedCorners -> {
                            fitTransformations.add(
                                com.bumptech.glide.load.resource.bitmap.RoundedCorners(transform.radius)
                            )
                        }
                        null -> {}
                    }

                    // Independent of transformation, so setting both circleCrop and a CircleCrop
                    // transformation adds two circle crops.
                    if (circleCrop) {
                        fitTransformations.add(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    }

                    // MultiTransformation rejects an empty collection, so the transform call is
                    // made only when something was added.
                    if (fitTransformations.isNotEmpty()) {
                        it.transform(com.bumptech.glide.load.MultiTransformation(fitTransformations))
                    }
                    // Starts the request; Glide clears any earlier request bound to the same view.
                    it.into(imageView)
                }
        }

        /**
         * Called only when animate is true, after the model is set and before the placeholder.
         */
        abstract fun applyTransition()

        /**
         * Both overrides return false, so Glide still delivers the resource or error drawable to
         * the view after the loader's callbacks run.
         */
        inner class LoadCallback(
            private val loader: ImageLoader,
        ) : com.bumptech.glide.request.RequestListener<T> {
            override fun onResourceReady(
                resource: T & Any,
                model: Any,
                target: com.bumptech.glide.request.target.Target<T>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Width and height stay 0 and the bitmap stays null for a resource that is neither
                // a Bitmap nor a Drawable.
                var width = 0
                var height = 0
                var bitmap: Bitmap? = null
                when (resource) {
                    is Bitmap -> {
                        bitmap = resource
                        width = resource.width
                        height = resource.height
                    }

                    is Drawable -> {
                        // A drawable with no intrinsic size reports -1 here, and that value is
                        // passed to onResourceReady as is.
                        width = resource.intrinsicWidth
                        height = resource.intrinsicHeight
                        if (resource is GifDrawable) {
                            if (loader.frameIndex != -1) {
                                resource.setLoopCount(loader.frameIndex)
                                // The callback is registered only together with a loop count, so
                                // onDetached can fire only for GIFs with frameIndex set.
                                resource.registerAnimationCallback(DrawableRemovalCallback(loader, resource))
                            }
                        }
                        // Only positive sizes produce a bitmap; for example, 0x0 or -1x-1 yields
                        // null while the sizes are still reported.
                        bitmap = if (width > 0 && height > 0) resource.toBitmap() else null
                    }
                }
                loader.onResourceReady?.invoke(bitmap, width, height)
                return false
            }

            override fun onLoadFailed(
                resource: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<T>,
                isFirstResource: Boolean,
            ): Boolean {
                // The exception may be null; it is passed on together with the model.
                loader.onError?.invoke(resource, model)
                return false
            }

            // Fires onDetached once, then unregisters itself; the cast holds because it is only
            // created for GifDrawable resources.
            inner class DrawableRemovalCallback(
                private val loader: ImageLoader,
                private val image: Any,
            ) : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    loader.onDetached?.invoke()
                    (image as GifDrawable).unregisterAnimationCallback(this)
                }
            }
        }
    }

    /**
     * Used when asBitmap is true; resources arrive as Bitmap, so onResourceReady gets the decoded
     * bitmap and its pixel size directly, and GIF loop handling never applies.
     */
    @SuppressLint("CheckResult")
    inner class BitmapRequest(
        requestBuilder: RequestBuilder<Bitmap>
    ) : LoadRequest<Bitmap>(requestBuilder) {

        override fun applyTransition() {
            // No transition is applied.
        }
    }

    /**
     * Default path; resources arrive as Drawables, so only this path reaches the GIF loop handling
     * and the toBitmap conversion in LoadCallback.
     */
    @SuppressLint("CheckResult")
    inner class DrawableRequest(
        requestBuilder: RequestBuilder<Drawable>
    ) : LoadRequest<Drawable>(requestBuilder) {

        override fun applyTransition() {
            // No transition is applied.
        }
    }

}
