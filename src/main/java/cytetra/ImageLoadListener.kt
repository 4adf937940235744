/*
 * Adapts a Glide request listener into the app's drawable target. Load success and failure are
 * forwarded to the wrapped listener unchanged. Separately, any request whose memory size reaches a
 * warning or error threshold is reported to the app logger under one shared tag.
 */
package cytetra

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.glide2.DrawableTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.logging.AppLogger

class ImageLoadListener(
  private val glideRequest: RequestListener<Drawable>,
) : DrawableTarget {
  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    // The wrapped listener's own return value is discarded, and this target always answers false.
    glideRequest.onResourceReady(resource, model, target, dataSource, isFirstResource)
    return false
  }

  override fun notifyChanged(requestMemorySize: Int, mode: Any?) {
    // The error threshold is 10485760 and the warning threshold is 2097152. For example, 12000000
    // logs type error, 3000000 logs type warn, and 1000000 logs nothing.
    if (requestMemorySize >= 10 * 1024 * 1024) {
      AppLogger.report(
        tag = "GlideImageSizeOverflow",
        msg = "load $mode with error memory size $requestMemorySize",
        params = mapOf(
          "type" to "error",
          "model" to mode,
          "size" to requestMemorySize,
        ),
      )
    } else if (requestMemorySize >= 2 * 1024 * 1024) {
      AppLogger.report(
        tag = "GlideImageSizeOverflow",
        msg = "load $mode with warning memory size $requestMemorySize",
        params = mapOf(
          "type" to "warn",
          "model" to mode,
          "size" to requestMemorySize,
        ),
      )
    }
  }

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
    // As on success, the delegate's answer is ignored and false is returned.
    glideRequest.onLoadFailed(e, model, target, isFirstResource)
    return false
  }
}
