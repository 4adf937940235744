package emoji

import com.live.darling.design.emoji.EmojiView
import com.opensource.svgaplayer.SVGACallback

/** The emoji view's player callback: a finished play shows the emoji's end state. */
class EmojiSvgaCallback(private val view: EmojiView) : SVGACallback {
    override fun onPause() {}

    override fun onFinished() = EmojiView.onPlayEnd(view)

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
