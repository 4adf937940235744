/*
 * A Drawable of fixed width and height that starts empty and starts a Glide load of url at
 * construction. When the resource arrives, it is sized to the same bounds and drawn in place of
 * nothing.
 */
package app.image.glide

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.imageloader.GlideApp
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** 从服务器端加载的网络图片 */
class RemoteImageDrawable(context: Context, val width: Int, val height: Int, url: String) : Drawable() {

    /**
     * This is null until the load delivers a resource and again after the load is cleared; while
     * it is null, draw paints nothing.
     */
    var image: Drawable? = null

    init {

        setBounds(0, 0, width, height)
        val request = GlideApp.with(context)
            .load(url)
            .withSignatureId(0)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)

        request.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The resource is stretched to the given bounds, whatever its own size.
                    resource.setBounds(0, 0, width, height)
                    image = resource
                    // This asks any attached callback to redraw so the new image appears.
                    invalidateSelf()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    image = null
                    invalidateSelf()
                }
            })
    }

    override fun draw(canvas: Canvas) {
        image?.draw(canvas)
    }

    /**
     * This always reports TRANSPARENT, even after an opaque image loads.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    /**
     * Alpha and color filter are ignored and not passed on to image.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(filter: ColorFilter?) {}
}
