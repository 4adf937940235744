/*
 * Builds an SVGA drawable over a fresh result holder and fills the drawable's holder with frames
 * on the IO dispatcher. Back on the caller's context, it shows and starts the drawable only if
 * displayCheck still passes.
 */
package app.anim.preload

import com.dalrarel.basic.ui.anim.CustomSvgaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import svga.SvgaDrawable
import svga.SvgaResultHolder
import xy.p_2 as SvgaVideoItem

suspend fun loadSvga(
    videoItem: SvgaVideoItem,
    view: CustomSvgaView,
    items: Array<Keyed>,
    displayCheck: () -> Boolean,
) {
    val result = SvgaResultHolder()
    val loader = SvgaDrawable(videoItem, result)

    withContext(Dispatchers.IO) {
        loadSvgaFrames(view, loader.resultHolder, items)
    }

    if (displayCheck()) {
        view.setImageDrawable(loader)
        view.startAnimation()
    }
}
