/*
 * Single shared setup function that runs prepareView on the given view, then decodes the
 * music_spectrum.svga asset into it.
 */
package app.room.ui4

import com.dalrarel.basic.ui.anim.CustomSvgaView
import viewkit.prepareView

object MusicSpectrumSetup : (CustomSvgaView) -> Unit {
    override fun invoke(view: CustomSvgaView) {
        prepareView(view)
        view.decodeFromAssets("music_spectrum.svga")
    }
}
