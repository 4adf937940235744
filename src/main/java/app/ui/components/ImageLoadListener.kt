/*
 * Adapts a DrawableRequestListener to the DrawableTarget interface. Success and failure callbacks
 * go straight through to the wrapped listener. Size notifications are checked against two
 * thresholds, and large images are reported through AppLogger.
 */
package app.ui.components

import android.graphics.drawable.Drawable
import app.glide2.DrawableTarget
import app.image.blur.DrawableRequestListener
import app.logging.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(private val listener: DrawableRequestListener) : DrawableTarget {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Every argument is forwarded unchanged. The wrapped listener's result is ignored, and
        // false is always returned.
        listener.onResourceReady(resource, model, target, dataSource, isFirstResource)
        return false
    }

    override fun notifyChanged(size: Int, model: Any) {
        // Reports decoded images of 10 MiB and more as errors, of 2 MiB and more as warnings
        if (size >= 10485760) {
            AppLogger.report(
                "GlideImageSizeOverflow",
                msg = "load $model with error memory size $size",
                params = mapOf("type" to "error", "model" to model, "size" to size)
            )
        } else if (size >= 2097152) {
            AppLogger.report(
                "GlideImageSizeOverflow",
                msg = "load $model with warning memory size $size",
                params = mapOf("type" to "warn", "model" to model, "size" to size)
            )
        }
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Failures are forwarded the same way, with a null exception or model passed on as is, and
        // false is again returned.
        listener.onLoadFailed(exception, model, target, isFirstResource)
        return false
    }
}
