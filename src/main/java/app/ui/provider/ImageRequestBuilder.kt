/*
 * Collects image loading options through a chained builder API and turns them into a Glide request
 * for one ImageView. The setters only store state in fields, and into records the target view.
 * clear starts a DrawableRequestBuilder whose execute reads those fields, picks one source, adds
 * options, transformations and a cross-fade, and loads into the view, so the target must be set
 * before clear is called. ImageRequestListener sets up GIF loops, and SquareTransformation crops
 * to a square.
 */
package app.ui.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.imageloader.transformation.ImageOptionsTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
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
import java.security.MessageDigest

class ImageRequestBuilder : ShapeRequestBuilder {

    /**
     * Set only by into(); clear() and execute() dereference it with !!, so into() must run first.
     */
    private var targetView: ImageView? = null
    private var imageUrl: String? = null
    private var fallbackUrl: String? = null
    /**
     * 0 means no resource; a non-zero id outranks every other source in execute() and turns the
     * disk cache off.
     */
    private var resourceId: Int = 0
    private var imageUri: Uri? = null
    private var placeholderDrawable: Drawable? = null
    private var scaleType: ScaleType = ScaleType.CENTER_CROP
    /**
     * override is applied only when this and overrideHeight are both positive.
     */
    private var overrideWidth: Int = 0
    private var overrideHeight: Int = 0
    /**
     * Filled by placeholder(); execute() passes it to Glide's placeholder().
     */
    private var errorDrawable: Drawable? = null
    private var transformation: Shaper? = null
    /**
     * -1 means unset; any other value becomes the loop count of a loaded GIF in
     * ImageRequestListener.
     */
    private var cornerRadius = -1
    private var crossFade = true
    private val diskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    override fun clear() {
        // Skips loading when the view's context resolves to a finishing or destroyed activity; the
        // new request's execute() does the actual loading into the view.
        if (isContextValid(targetView!!.context)) {
            DrawableRequestBuilder(
                com.bumptech.glide.Glide.with(targetView!!).asDrawable()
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
     * Unwraps ContextWrapper chains until a FragmentActivity or a plain context is reached;
     * FragmentActivity is tested first because it is itself a ContextWrapper. For example, a
     * ContextThemeWrapper around a finishing activity yields false, and null yields false.
     */
    private fun isContextValid(context: Context?): Boolean {
        if (context != null) {
            if (context is FragmentActivity) {
                if (context.isDestroyed || context.isFinishing) {
                    return false
                }
            } else if (context is ContextWrapper) {
                return isContextValid(context.baseContext)
            }
            return true
        }
        return false
    }

    override fun placeholder(placeholder: Drawable): ShapeRequestBuilder {
        errorDrawable = placeholder
        return this
    }

    override fun scaleType(scaleType: ScaleType): ShapeRequestBuilder {
        this.scaleType = scaleType
        return this
    }

    /**
     * Selects a URL as the only source by clearing the URI, fallback URL, resource id and
     * placeholder drawable.
     */
    override fun load(b: String): ShapeRequestBuilder {
        imageUrl = b
        imageUri = null
        fallbackUrl = null
        resourceId = 0
        placeholderDrawable = null
        return this
    }

    override fun into(a: ImageView) {
        // Only records the target; nothing is loaded here.
        targetView = a
    }

    override fun placeholderRes(f: Int): ShapeRequestBuilder {
        // Makes resource f the only source, clearing the URL, URI, fallback URL and placeholder
        // drawable.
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

        /**
         * Leaves requestBuilder null, so execute() and configureRequest() must not be called on an
         * instance built this way, since both use requestBuilder!!.
         */
        protected constructor() : super(null)

        @SuppressLint("CheckResult")
        override fun configureRequest() {
            // 300 ms cross-fade; setCrossFadeEnabled(true) lets the old drawable fade out while
            // the new one fades in.
            val crossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            val transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            transitionOptions.crossFade(crossFadeFactory)
            requestBuilder!!.transition(transitionOptions)
        }
    }

    @SuppressLint("CheckResult")
    private inner class BitmapRequestBuilder : RequestExecutor<Bitmap> {
        constructor(requestBuilder: com.bumptech.glide.RequestBuilder<Bitmap>) : super(requestBuilder)

        protected constructor() : super(null)

        @SuppressLint("CheckResult")
        override fun configureRequest() {
            // Same 300 ms cross-fade as the drawable variant, applied through bitmap transition
            // options.
            val crossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            val transitionOptions = com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions()
            transitionOptions.crossFade(crossFadeFactory)
            requestBuilder!!.transition(transitionOptions)
        }
    }

    @SuppressLint("CheckResult")
    private abstract inner class RequestExecutor<T> (val requestBuilder: com.bumptech.glide.RequestBuilder<T>?) {

        @SuppressLint("CheckResult")
        fun execute() {
            val context = targetView!!.context
            // Checks Activity only directly, without unwrapping ContextWrapper the way
            // isContextValid does.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }

            // A resource id is loaded with DiskCacheStrategy.NONE; every other source uses the
            // AUTOMATIC strategy.
            val cacheStrategy = if (resourceId != 0) DiskCacheStrategy.NONE else diskCacheStrategy

            val options = RequestOptions()
                .diskCacheStrategy(cacheStrategy)
                .skipMemoryCache(false)

            requestBuilder!!.apply {
                apply(options)
                if (resourceId != 0) {
                    load(resourceId)
                } else {
                    // Sources are tried in order URL, URI, fallback URL, then placeholder
                    // drawable; empty strings count as absent, so a null imageUrl with a set
                    // imageUri loads the URI.
                    when {
                        !imageUrl.isNullOrEmpty() -> {
                            load(imageUrl!!)
                        }
                        imageUri != null -> {
                            load(imageUri)
                        }
                        !fallbackUrl.isNullOrEmpty() -> {
                            load(fallbackUrl)
                        }
                        else -> {
                            load(placeholderDrawable)
                        }
                    }
                }

                if (crossFade) {
                    configureRequest()
                }

                if (errorDrawable != null) {
                    placeholder(errorDrawable)
                }
                // For example, size(200, 0) leaves the source size in place.
                if (overrideWidth > 0 && overrideHeight > 0) {
                    override(overrideWidth, overrideHeight)
                }

                val transformations = mutableListOf<Transformation<Bitmap>>()

                // Without a shaper, or with a corner shaper, the scale type decides the base transformation
                if (transformation == null || transformation is CornerShaper) {
                    when (scaleType) {
                        ScaleType.CENTER_CROP -> transformations.add(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        ScaleType.FIT_CENTER -> transformations.add(com.bumptech.glide.load.resource.bitmap.FitCenter())
                        ScaleType.CENTER_INSIDE -> transformations.add(com.bumptech.glide.load.resource.bitmap.CenterInside())
                        else -> {}
                    }
                }

                // The shaper adds its shape after any scale transformation; circle, square and
                // granular-corner shapers get no scale step, so scaleType has no effect for them.
                when (transformation) {
                    is CircleShaper -> {
                        with(transformation as CircleShaper) {
                            transformations.add(ImageOptionsTransformation(width, color))
                        }
                    }
                    is CornerShaper -> {
                        with(transformation as CornerShaper) {
                            transformations.add(RoundedCorners(radius))
                        }
                    }
                    is SquareShaper -> {
                        transformations.add(SquareTransformation())
                    }
                    is RoundCornersShaper -> {
                        with(transformation as RoundCornersShaper) {
                            transformations.add(
                                GranularRoundedCorners(leftTop.toFloat(), rightTop.toFloat(), rightBottom.toFloat(), leftBottom.toFloat())
                            )
                        }
                    }
                }

                // MultiTransformation applies the list in order, so a CornerShaper with
                // CENTER_CROP crops first and rounds corners afterwards; with an empty list no
                // transform is set.
                if (transformations.isNotEmpty()) {
                    transform(com.bumptech.glide.load.MultiTransformation(transformations))
                }

                // Starts the load into the view with every option set above.
                into(targetView!!)
            }
        }

        abstract fun configureRequest()
    }

    private class ImageRequestListener(private val builder: ImageRequestBuilder): RequestListener<Any> {
        /**
         * Returning false in both callbacks lets Glide carry on with its normal handling, so the
         * target still shows the result or error.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Any>, isFirstResource: Boolean): Boolean = false
        override fun onResourceReady(resource: Any, model: Any, target: com.bumptech.glide.request.target.Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (resource is Bitmap) {
                resource.width
                resource.height
            } else if (resource is Drawable) {
                resource.intrinsicWidth
                resource.intrinsicHeight
                // Only a GIF drawable with a radius set gets the radius as its loop count and a
                // callback remover.
                if (resource is GifDrawable && builder.cornerRadius != -1) {
                    resource.setLoopCount(builder.cornerRadius)
                    val callbackRemover = DrawableCallbackRemover(
                        builder,
                        resource
                    )
                    resource.registerAnimationCallback(callbackRemover)
                }
                // toBitmap needs positive dimensions, so drawables without an intrinsic size are
                // skipped.
                if (resource.intrinsicWidth > 0 && resource.intrinsicHeight > 0) resource.toBitmap()
            }
            return false
        }

        private class DrawableCallbackRemover(private val builder: ImageRequestBuilder, private val gif: Any) : Animatable2Compat.AnimationCallback() {
            /**
             * Unregisters itself once the GIF has finished its loops, so the callback does not
             * stay attached.
             */
            override fun onAnimationEnd(drawable: Drawable?) {
                (gif as GifDrawable).unregisterAnimationCallback(this)
            }
        }
    }

    /** Crops the picture to the centred square of its shorter side (a SquareShaper). */
    private class SquareTransformation : BitmapTransformation() {
        /**
         * Ignores outWidth and outHeight; a 300x200 bitmap gives side 200 and is center-cropped to
         * its middle 200x200 square.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val side = minOf(toTransform.width, toTransform.height)
            return TransformationUtils.centerCrop(pool, toTransform, side, side)
        }

        /**
         * A fixed key means all SquareTransformation results share one cache identity, which
         * matches its parameter-free output.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("SquareTransformation".toByteArray(CHARSET))
        }
    }
}
