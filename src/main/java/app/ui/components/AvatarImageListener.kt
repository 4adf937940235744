/*
 * Forwards Glide load results to a shared CallbackRequestListener and reports oversized loads
 * through AppLogger. Success and failure are both passed on unchanged and return false, so Glide
 * still delivers the outcome to its target.
 */
package app.ui.components

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import app.image.blur.CallbackRequestListener
import app.glide2.DrawableTarget
import app.logging.AppLogger

class AvatarImageListener(private val callback: CallbackRequestListener<Drawable>) : DrawableTarget {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback.onResourceReady(resource, model, target, dataSource, isFirstResource)
        return false
    }

    // Reports images whose decoded size exceeds 10 MiB or 2 MiB
    override fun notifyChanged(size: Int, model: Any) {
        // The error branch is checked first, so 12 MiB yields only the error report and no
        // warning; the bound is inclusive, so exactly 10,485,760 counts as an error.
        if (size >= 10 * 1024 * 1024) {
            AppLogger.report(
                "GlideImageSizeOverflow",
                "load $model with error memory size $size",
                mapOf("type" to "error", "model" to model, "size" to size)
            )
        } else if (size >= 2 * 1024 * 1024) {
            // For example, 3,000,000 falls in the warning band of 2,097,152 to 10,485,759, and
            // anything below 2,097,152 is not reported.
            AppLogger.report(
                "GlideImageSizeOverflow",
                "load $model with warning memory size $size",
                mapOf("type" to "warn", "model" to model, "size" to size)
            )
        }
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback.onLoadFailed(exception, model, target, isFirstResource)
        return false
    }
}
