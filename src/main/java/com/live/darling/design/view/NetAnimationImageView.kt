/*
 * Shows a resource's static image and lays an SVGA or VAP animation over it, hiding the image once
 * the animation has loaded or started. setResource loads the image and then calls playAnimation,
 * which first tears down both players and adds back only the one matching the animation type.
 * currentResource is kept so onAttachedToWindow can restart it.
 */
package com.live.darling.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import anim.OnStartAnimListener
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.image.NImageView
import com.live.darling.data.model.common.AnimationResource
import com.live.darling.data.model.common.NetResourceUrlType
import app.logging.AppLogger
import views.setGone
import views.setVisible

class NetAnimationImageView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView: NImageView = NImageView(context)

    private val svgaView = CustomSvgaView(context).apply {
        loops = Int.MIN_VALUE
    }

    private val animView = CustomAnimView(context).apply {
        loop = Int.MIN_VALUE

        animListener = OnStartAnimListener(
            VapStartCallback(
                this,
                this@NetAnimationImageView
            )
        )
    }

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Last resource given to setResource; setResource ignores a resource equal to it.
     */
    private var currentResource: AnimationResource? = null

    /**
     * Safe to repeat in the sense that each call stops, clears and detaches both players first, so
     * at most one player is attached afterwards. It does not touch the static image's visibility.
     */
    fun playAnimation(resource: AnimationResource?) {
        val entry = resource?.animation
        val type = resource?.animation?.type
        removeView(svgaView)
        removeView(animView)
        // Reset both players before showing the new resource
        svgaView.stopAnimation()
        svgaView.clear()
        animView.playJob?.cancel()
        animView.player?.d()
        animView.removeAllViews()
        // A null resource or blank url stops here with both players cleared and the image left as
        // is.
        val url = entry?.url?.takeIf { it.isNotBlank() } ?: return
        AppLogger.instance.d("NetAnimationImage", "play $type $url")
        // IMAGE and any other type add no player, so only the static image shows.
        when (type) {
            NetResourceUrlType.SVGA -> {
                addView(svgaView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                svgaView.decodeFromUrl(url = url, onLoaded = {
                    imageView.setGone()
                })
            }

            NetResourceUrlType.VAP -> {
                addView(animView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                animView.playUrl(url)
            }

            else -> {}
        }
    }

    fun setResource(resource: AnimationResource?) {
        if (resource != currentResource) {
            currentResource = resource
            imageView.setImageDrawable(null)
            val entry = resource?.animation
            val type = resource?.animation?.type
            // For type IMAGE the animation url is the picture itself; for SVGA or VAP the separate
            // imageUrl shows until the animation takes over.
            val url = if (type == NetResourceUrlType.IMAGE) {
                entry?.url
            } else {
                resource?.imageUrl
            }
            AppLogger.instance.d("NetAnimationImage", "update $resource")
            imageView.setVisible()
            val loader = imageView.imageLoader
            loader.setUrl(url)
            loader.load()
            playAnimation(resource)
        }
    }

    /**
     * Replays the current resource whenever the view rejoins a window, since playAnimation clears
     * any earlier playback first.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.instance.d("NetAnimationImage", "$this onAttachedToWindow $currentResource")
        playAnimation(currentResource)
    }

    /**
     * Passed to the VAP view's animListener; hides the static image so the VAP playback shows
     * alone.
     */
    class VapStartCallback(
        private val animView: CustomAnimView,
        private val owner: NetAnimationImageView
    ) : () -> Unit {
        override fun invoke() {
            AppLogger.instance.d("NetAnimationImage", "vap start")
            owner.imageView.setGone()
        }
    }

}
