package app.ui.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.live.gift.common.view.image.ScaleType
import image.shape.CircleShaper
import image.shape.CornerShaper
import image.shape.RoundCornersShaper
import image.shape.Shaper
import image.shape.SquareShaper
import image.shape.ImageRequestBuilder as ShapeRequestBuilder
import image.transform.CircleBorderTransformation
import image.transform.CornerBorderTransformation
import image.transform.RoundCornersBorderTransformation
import image.transform.SquareTransformation

/**
 * into() only records the target view. The load itself is built when an executor's execute() runs.
 */
class ImageRequestBuilder : ShapeRequestBuilder {

    private var targetView: ImageView? = null
    private var imageUrl: String? = null
    private var fallbackUrl: String? = null
    /**
     * Zero means no resource. A nonzero id overrides every other source and changes the disk cache
     * strategy.
     */
    private var resourceId: Int = 0
    private var imageUri: Uri? = null
    private var placeholderDrawable: Drawable? = null
    private var scaleType: ScaleType = ScaleType.CENTER_CROP
    private var overrideWidth: Int = 0
    private var overrideHeight: Int = 0
    private var errorDrawable: Drawable? = null
    private var transformation: Shaper? = null
    /**
     * -1 means unset. The listener applies the radius only when this is not -1.
     */
    private var cornerRadius = -1
    private var crossFade = true
    private val diskCacheStrategy = DiskCacheStrategy.e

    override fun clear() {
        // Throws if into() has not set a target view first.
        if (isContextValid(targetView!!.context)) {
            DrawableRequestBuilder(
                com.bumptech.glide.Glide.with(targetView).asDrawable()
                    .w(zi.a_2.a, true)
            ).execute()
        }
    }

    override fun transform(g: CircleShaper): ShapeRequestBuilder = this.also {
        transformation = g
    }

    override fun size(h: Int, i: Int): ShapeRequestBuilder {
        overrideWidth = h
        overrideHeight = i
        return this
    }

    /**
     * Returns false for a null context and for a finishing or destroyed FragmentActivity. An r.c_2
     * is checked through its baseContext, recursively. Any other context returns true.
     */
    private fun isContextValid(context: Context?): Boolean {
        if (context != null) {
            if (context is FragmentActivity) {
                if (context.isDestroyed || context.isFinishing) {
                    return false
                }
            } else if (context is r.c_2) {
                return isContextValid(context.baseContext)
            }
            return true
        }
        return false
    }

    override fun placeholder(placeholder: Drawable): ShapeRequestBuilder {
        // The drawable is stored as errorDrawable, which execute passes to s() only when it is
        // non-null.
        errorDrawable = placeholder
        return this
    }

    override fun scaleType(scaleType: ScaleType): ShapeRequestBuilder {
        this.scaleType = scaleType
        return this
    }

    override fun load(b: String): ShapeRequestBuilder {
        // Setting a URL clears every other source, so the last load or placeholderRes call decides
        // the source.
        imageUrl = b
        imageUri = null
        fallbackUrl = null
        resourceId = 0
        placeholderDrawable = null
        return this
    }

    override fun into(a: ImageView) {
        targetView = a
    }

    override fun placeholderRes(f: Int): ShapeRequestBuilder {
        // Clears the other sources. A nonzero id wins over them all in execute.
        resourceId = f
        imageUri = null
        fallbackUrl = null
        imageUrl = null
        placeholderDrawable = null
        return this
    }

    @SuppressLint("CheckResult")
    private inner class DrawableRequestBuilder : RequestExecutor<Drawable> {
        constructor(requestBuilder: com.bumptech.glide.RequestBuilder<Drawable>) : super(requestBuilder)

        protected constructor() : super(null)

        @SuppressLint("CheckResult")
        override fun configureRequest() {
            val crossFadeFactory = eb.c_2(300, true)
            // The drawable executor attaches the factory directly. The bitmap executor below first
            // wraps it in eb.b_2.
            val transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            transitionOptions.a = crossFadeFactory
            requestBuilder!!.U(transitionOptions)
        }
    }

    @SuppressLint("CheckResult")
    private inner class BitmapRequestBuilder : RequestExecutor<Bitmap> {
        constructor(requestBuilder: com.bumptech.glide.RequestBuilder<Bitmap>) : super(requestBuilder)

        protected constructor() : super(null)

        @SuppressLint("CheckResult")
        override fun configureRequest() {
            val crossFadeFactory = eb.c_2(300, true)
            val transitionOptions = com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions()
            transitionOptions.a = eb.b_2(crossFadeFactory)
            requestBuilder!!.U(transitionOptions)
        }
    }

    @SuppressLint("CheckResult")
    private abstract inner class RequestExecutor<T> (val requestBuilder: com.bumptech.glide.RequestBuilder<T>?) {

        @SuppressLint("CheckResult")
        fun execute() {
            val context = targetView!!.context
            // Only a direct Activity is checked here. A wrapped context is not unwrapped as it is
            // in isContextValid.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }

            // A nonzero resourceId uses strategy b. Every other source uses the fixed strategy e.
            val cacheStrategy = if (resourceId != 0) DiskCacheStrategy.b else diskCacheStrategy

            val options = RequestOptions()
                .diskCacheStrategy(cacheStrategy)
                .y(false)

            requestBuilder!!.apply {
                a(options)
                // Source precedence is resourceId, then a non-empty imageUrl, then imageUri, then
                // a non-empty fallbackUrl. If none is set, placeholderDrawable is used, which may
                // be null.
                if (resourceId != 0) {
                    H(this.R(resourceId))
                } else {
                    when {
                        !imageUrl.isNullOrEmpty() -> {
                            R(imageUrl!!)
                        }
                        imageUri != null -> {
                            R(imageUri)
                        }
                        !fallbackUrl.isNullOrEmpty() -> {
                            R(fallbackUrl)
                        }
                        else -> {
                            R(placeholderDrawable)
                        }
                    }
                }

                // crossFade is never changed from true, so configureRequest always runs.
                if (crossFade) {
                    configureRequest()
                }

                if (errorDrawable != null) {
                    s(errorDrawable)
                }
                kotlin.jvm.internal.k_2.k(overrideWidth, overrideHeight) { width: Int, height: Int ->
                    q(width, height)
                }

                val transformations = mutableListOf<Any>()

                // Without a shaper, or with a corner shaper, the scale type decides the base transformation
                if (transformation == null || transformation is CornerShaper) {
                    when (scaleType) {
                        ScaleType.CENTER_CROP -> transformations.add(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        ScaleType.FIT_CENTER -> transformations.add(com.bumptech.glide.load.resource.bitmap.FitCenter())
                        ScaleType.CENTER_INSIDE -> transformations.add(com.bumptech.glide.load.resource.bitmap.CenterInside())
                        else -> {}
                    }
                }

                // The shaper's transformation goes after any scale transformation. Circle, square
                // and round-corners shapers get no scale transformation.
                when (transformation) {
                    is CircleShaper -> {
                        with(transformation as CircleShaper) {
                            transformations.add(CircleBorderTransformation(width, color))
                        }
                    }
                    is CornerShaper -> {
                        with(transformation as CornerShaper) {
                            transformations.add(CornerBorderTransformation(radius, width, color))
                        }
                    }
                    is SquareShaper -> {
                        transformations.add(SquareTransformation())
                    }
                    is RoundCornersShaper -> {
                        with(transformation as RoundCornersShaper) {
                            transformations.add(
                                RoundCornersBorderTransformation(leftTop, rightTop, rightBottom, leftBottom, width, color)
                            )
                        }
                    }
                }

                // The list stays empty when there is no shaper and the scale type is none of the
                // three handled above. In that case no transformation is applied.
                if (transformations.isNotEmpty()) {
                    this.D(com.bumptech.glide.load.MultiTransformation<Bitmap>(transformations), true)
                }

                d0(0)

                // The target is set last, after every option above has been applied.
                K(targetView)
            }
        }

        abstract fun configureRequest()
    }

    /**
     * Both callbacks return false, so Glide's default target handling always still runs.
     */
    private class ImageRequestListener(private val builder: ImageRequestBuilder): RequestListener<Any> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Any>?, isFirstResource: Boolean): Boolean = false
        override fun onResourceReady(resource: Any?, model: Any?, target: com.bumptech.glide.request.target.Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (resource is Bitmap) {
                resource.width
                resource.height
            } else if (resource is Drawable) {
                resource.intrinsicWidth
                resource.intrinsicHeight
                // Only a ya.c_2 drawable with a radius set gets the radius and a callback remover.
                if (resource is ya.c_2 && builder.cornerRadius != -1) {
                    resource.b(builder.cornerRadius)
                    val callbackRemover = DrawableCallbackRemover(
                        builder,
                        resource
                    )
                    // The list is created on first use before the remover is added.
                    if (resource.k == null) {
                        resource.k = ArrayList()
                    }
                    resource.k.add(callbackRemover)
                }
                s3.b_2.a(resource)
            }
            return false
        }

        private class DrawableCallbackRemover(private val builder: ImageRequestBuilder, private val gif: Any) : x7.c_2() {
            /**
             * The remover deletes itself from the drawable's list, so each registration fires at
             * most once.
             */
            override fun a(drawable: Drawable?) {
                val callbacks = (gif as ya.c_2).k
                callbacks?.remove(this)
            }
        }
    }
}
