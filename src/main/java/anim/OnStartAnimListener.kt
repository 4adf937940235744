package anim

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * A VAP listener that only reports the start of the play (`d`, the player's onVideoStart).
 */
class OnStartAnimListener(private val onStart: () -> Unit) : IAnimListener {
    override fun onVideoConfigReady(config: AnimConfig) = true

    override fun a() {}

    override fun d() = onStart()

    override fun h() {}

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

    override fun onFailed(errorType: Int, errorMsg: String?) {}
}
