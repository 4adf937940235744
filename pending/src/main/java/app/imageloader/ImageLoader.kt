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
import app.imageloader.option.ImageLoaderApi
import app.imageloader.option.ImageOptions
import app.imageloader.option.ImageTransform
import app.imageloader.option.ItemSpacing
import app.imageloader.option.RoundedCorners
import app.imageloader.transformation.CircleCropTransformation
import app.imageloader.transformation.CircleTransformation
import app.imageloader.transformation.ImageOptionsTransformation
import app.imageloader.transformation.ItemSpacingTransformation
import app.imageloader.transformation.RoundedCornersTransformation
import app.imageloader.transformation.TransformationList
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.basic.ui.image.ScaleType
import java.util.ArrayList

/**
 * Fluent request holder: set the fields, then call load() to start a request into imageView.
 */
class ImageLoader : ImageLoaderApi {

    var url: String? = null
    var uri: Uri? = null
    var fallbackUrl: String? = null
    var resId = 0
    var drawable: Drawable? = null
    var transformations: ArrayList<*>? = null
    var transformation: ImageTransform? = null
    var overrideWidth = 0
    var overrideHeight = 0
    var scaleType = ScaleType.CENTER_CROP
    var placeholderResId = 0
    var placeholder: Drawable? = null
    var errorResId = 0
    var error: Drawable? = null
    val diskCacheStrategy: com.bumptech.glide.load.engine.DiskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
    lateinit var imageView: ImageView
    var animate = true
    var frameIndex = -1
    var asBitmap = false
    var circleCrop = false
    var onResourceReady: ((Bitmap?, Int, Int) -> Unit)? = null
    var onError: ((Exception?, Any?) -> Unit)? = null
    var onDetached: (() -> Unit)? = null
    var priority: Int = 0

    /**
     * Null counts as not alive, and r.c_2 is checked through its baseContext recursively. Any
     * other context type is treated as alive.
     */
    fun isContextAlive(context: Context?): Boolean =
        when (context) {
            null -> false
            is FragmentActivity -> !context.isDestroyed && !context.isFinishing
            is r.c_2 -> this.isContextAlive(context.baseContext)
            else -> true
        }

    /**
     * imageView must be assigned first or the lateinit access throws. A dead context makes this a
     * no-op.
     */
    fun load() {
        if (!isContextAlive(imageView.context)) {
            return
        }
        // asBitmap picks the request type, and so whether callbacks receive a Bitmap or a Drawable
        // resource.
        if (asBitmap) {
            BitmapRequest(
                com.bumptech.glide.Glide.with(imageView).asBitmap().w(zi.a_2.a, true)
            ).execute()
        } else {
            DrawableRequest(
                com.bumptech.glide.Glide.with(imageView).asDrawable().w(zi.a_2.a, true)
            ).execute()
        }
    }

    /**
     * Clears every other source so that url alone selects what is loaded.
     */
    fun setUrl(url: String?): ImageLoader {
        this.url = url
        this.uri = null
        this.fallbackUrl = null
        this.resId = 0
        this.drawable = null
        return this
    }

    abstract inner class LoadRequest<T>(val requestBuilder: TranscodeRequestBuilder<T>) {
        @SuppressLint("CheckResult")
        fun execute() {
            val context = imageView.context
            // Checks any Activity, not only FragmentActivity as isContextAlive does.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return
            }
            // A nonzero resId uses DiskCacheStrategy.NONE instead of diskCacheStrategy.
            val strategy: com.bumptech.glide.load.engine.DiskCacheStrategy = if (resId != 0) com.bumptech.glide.load.engine.DiskCacheStrategy.NONE else diskCacheStrategy
            val requestOptions = com.bumptech.glide.request.RequestOptions()
                .e(strategy)
                .y(false)
            requestBuilder.a(requestOptions)
            requestBuilder
                .also { b ->
                    if (resId != 0) {
                        app.helpers.H(app.helpers.R(resId))
                    } else {
                        when {
                            !url.isNullOrEmpty() -> app.helpers.R(url)
                            uri != null -> app.helpers.R(uri)
                            !fallbackUrl.isNullOrEmpty() -> app.helpers.R(fallbackUrl)
                            drawable != null -> app.helpers.R(drawable)
                            else -> app.helpers.R(null as Any?)
                        }
                    }
                }.also {
                    if (animate) {
                        applyTransition()
                    }
                    when {
                        // Positive resource ids take precedence over drawables, for both the
                        // placeholder and the error image.
                        placeholderResId > 0 -> it.r(placeholderResId)
                        placeholder != null -> it.s(placeholder!!)
                    }
                    when {
                        errorResId > 0 -> it.g(errorResId)
                        error != null -> it.h(error!!)
                    }
                    kotlin.jvm.internal.k_2.k(overrideWidth, overrideHeight) { width, height ->
                        it.q(width, height)
                    }
                    // The listener is attached only when at least one callback is set.
                    if (onError != null || onResourceReady != null) {
                        it.M(LoadCallback(this@ImageLoader))
                    }

                    // List order is the applied order: the custom list, the scale-type fit, the
                    // transformation, then the circle crop last.
                    val fitTransformations = arrayListOf<Any>()
                    transformations?.let { fitTransformations.add(TransformationList(it)) }

                    // The scale-type fit is added only with no transformation or with ItemSpacing.
                    // Other transformation types replace it.
                    if (transformation == null || transformation is ItemSpacing) {
                        when (scaleType) {
                            ScaleType.CENTER_CROP -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                            ScaleType.FIT_CENTER -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.FitCenter())
                            ScaleType.CENTER_INSIDE -> fitTransformations.add(com.bumptech.glide.load.resource.bitmap.CenterInside())
                            else -> {}
                        }
                    }

                    when (val transform = transformation) {
                        is ImageOptions -> {
                            fitTransformations.add(
                                ImageOptionsTransformation(
                                    imageWidth = transform.imageWidth,
                                    imageHeight = transform.imageHeight,
                                )
                            )
                        }
                        is ItemSpacing -> {
                            fitTransformations.add(
                                ItemSpacingTransformation(
                                    topMargin = transform.topMargin,
                                    bottomMargin = transform.bottomMargin,
                                    radius = transform.radius
                                )
                            )
                        }
                        is CircleCrop -> {
                            fitTransformations.add(
                                CircleCropTransformation()
                            )
                        }
                        is RoundedCorners -> {
                            fitTransformations.add(
                                RoundedCornersTransformation(
                                    radius = transform.radius,
                                    cornerType = transform.cornerType,
                                    diameter = transform.diameter,
                                    marginTop = transform.marginTop,
                                    marginBottom = transform.marginBottom,
                                    limitImageHeight = transform.limitImageHeight
                                )
                            )
                        }
                    }

                    // Applies on top of any transformation, as the final step.
                    if (circleCrop) {
                        fitTransformations.add(CircleTransformation())
                    }

                    // An empty list means no transformation call is made at all.
                    if (fitTransformations.isNotEmpty()) {
                        it.D(com.bumptech.glide.load.MultiTransformation(fitTransformations), true)
                    }
                    it.d0(priority)
                    it.K(imageView)
                }
        }

        abstract fun applyTransition()

        /**
         * Forwards load results to the loader's lambdas. The resource is passed through unchanged.
         */
        inner class LoadCallback(
            private val loader: ImageLoader,
        ) : com.bumptech.glide.request.RequestListener<T> {
            override fun b(
                resource: T,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<T>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // Stays 0 by 0 with a null bitmap when the resource is neither Bitmap nor
                // Drawable.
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
                        // These are -1 for drawables without an intrinsic size, and that value is
                        // passed on unchanged.
                        width = resource.intrinsicWidth
                        height = resource.intrinsicHeight
                        if (resource is ya.c_2) {
                            // -1 leaves frames untouched. Otherwise the frame is set, and a
                            // removal callback is added to k, which is created when absent.
                            if (loader.frameIndex != -1) {
                                resource.b(loader.frameIndex)
                                DrawableRemovalCallback(
                                    loader, resource
                                ).also {
                                    (resource.k ?: ArrayList<x7.c_2>().also { l ->
                                        resource.k = l
                                    }).add(it)
                                }
                            }
                        }
                        bitmap = s3.b_2.a(resource)
                    }
                }
                loader.onResourceReady?.invoke(bitmap, width, height)
                return false
            }

            override fun g(
                resource: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<T>?,
                isFirstResource: Boolean,
            ): Boolean {
                loader.onError?.invoke(resource, model)
                return false
            }

            // Calls onDetached, then unregisters itself, so each registration fires at most once.
            inner class DrawableRemovalCallback(
                private val loader: ImageLoader,
                private val image: Any,
            ) : x7.c_2() {
                override fun a(drawable: Drawable?) {
                    loader.onDetached?.invoke()
                    (image as ya.c_2).k?.remove(this)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    inner class BitmapRequest(
        requestBuilder: TranscodeRequestBuilder<Bitmap>
    ) : LoadRequest<Bitmap>(requestBuilder) {

        override fun applyTransition() {
            // No transition is applied.
        }
    }

    @SuppressLint("CheckResult")
    inner class DrawableRequest(
        requestBuilder: TranscodeRequestBuilder<Drawable>
    ) : LoadRequest<Drawable>(requestBuilder) {

        override fun applyTransition() {
            // No transition is applied.
        }
    }

}
