/*
 * Cycles the play mode to the next MusicPlayMode constant in declaration order.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayMode

/**
 * 切换播放模式
 * 按枚举顺序切换到下一个模式，最后一个之后回到第一个
 */
class ToggleModeCoroutine(private val controller: PlayerDataProvider) {

    /**
     * 执行切换模式
     */
    fun execute() {
        val modes = MusicPlayMode.values()
        // Throws if the current play mode is null.
        val currentIndex = controller.playModeView.value!!.ordinal
        // Wraps around: with N modes the last index, N-1, maps back to 0.
        val nextIndex = (currentIndex + 1) % modes.size
        val nextMode = modes[nextIndex]
        controller.playMode.value = nextMode
    }
}
