/*
 * Factory that builds a CustomSvgaView for a context, with its loops property set to
 * Integer.MIN_VALUE.
 */
package app.glide3

import android.content.Context
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.opensource.svgaplayer.SVGAImageView

object CreateSvgaView : (Context) -> CustomSvgaView {
    override fun invoke(context: Context): CustomSvgaView {
        return CustomSvgaView(context = context).apply {
            loops = Integer.MIN_VALUE
        }
    }
}
