package app.ui.components

import android.graphics.drawable.Drawable
import app.glide2.DrawableTarget
import app.image.blur.DrawableRequestListener
import app.logging.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import db.LoadTarget

/**
 * Forwards results to listener; both callbacks return false, which in Glide's listener contract
 * leaves the result to the target.
 */
internal class ImageLoadListener(private val listener: DrawableRequestListener) : DrawableTarget {
    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: LoadTarget<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The resource must be a Drawable, or the cast throws.
        listener.onReadyCallback(resource as Drawable, model, target, dataSource, isFirstResource)
        return false
    }

    /**
     * Sizes under 2 MiB are not logged; 3145728 bytes (3 MiB) gives a warning, 10485760 bytes (10
     * MiB) an error.
     */
    override fun notifyChanged(size: Int, model: Any) {
        // Reports decoded images of 10 MiB and more as errors, of 2 MiB and more as warnings
        if (size >= 10485760) {
            AppLogger.instance.error(
                "GlideImageSizeOverflow",
                message = "load $model with warning memory size $size",
                attributes = mapOf("type" to "error", "model" to model, "size" to size)
            )
        } else if (size >= 2097152) {
            AppLogger.instance.warn(
                "GlideImageSizeOverflow",
                message = "load $model with error memory size $size",
                attributes = mapOf("type" to "warn", "model" to model, "size" to size)
            )
        }
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: LoadTarget<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // A null exception is passed on unchanged.
        listener.onErrorCallback(exception, model, target, isFirstResource)
        return false
    }
}
