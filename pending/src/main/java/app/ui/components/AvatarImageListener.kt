package app.ui.components

import android.graphics.drawable.Drawable
import android.support.v4.media.d_2
import android.support.v4.media.session.e_2
import androidx.appcompat.widget.l1_2
import androidx.compose.ui.text.input.z0_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import app.image.blur.CallbackRequestListener
import app.glide2.DrawableTarget
import app.logging.AppLogger

class AvatarImageListener(private val callback: CallbackRequestListener) : DrawableTarget {

    override fun onResourceReady(
        resource: Any,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Throws ClassCastException if Glide delivers a resource that is not a Drawable.
        val source = resource as Drawable
        callback.onResourceReady(source, model, target, dataSource, isFirstResource)
        // Returning false lets Glide still deliver the drawable to its target.
        return false
    }

    // Reports images whose decoded size exceeds 10 MiB or 2 MiB
    override fun notifyChanged(size: Int, model: Any) {
        // 10 MiB is 10,485,760 bytes and is logged as "error". From 2,097,152 bytes up to that is
        // logged as "warn". Smaller sizes are not logged.
        if (size >= 10 * 1024 * 1024) {
            e_2.j(
                model,
                z0_2.e(
                    AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with warning memory size ", size), "type", "error"
                ),
                "model", size, "size"
            )
        } else if (size >= 2 * 1024 * 1024) {
            e_2.j(
                model,
                d_2.j(
                    AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", size), "type", "warn"
                ),
                "model", size, "size"
            )
        }
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        callback.onLoadFailed(exception, model, target, isFirstResource)
        // Returning false lets Glide still apply its error or fallback drawable.
        return false
    }
}
