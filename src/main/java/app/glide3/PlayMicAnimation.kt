/*
 * Plays the user_in_mic_bb.svga asset on the given CustomSvgaView by decoding it from assets.
 */
package app.glide3

import com.dalrarel.basic.ui.anim.CustomSvgaView

object PlayMicAnimation : (CustomSvgaView) -> Unit {
    override fun invoke(view: CustomSvgaView) {
        view.decodeFromAssets(
            "user_in_mic_bb.svga"
        )
    }
}
