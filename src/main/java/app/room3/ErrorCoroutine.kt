/*
 * Marks the player as ERROR before calling playNext, so playback moves past the failed track.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

/**
 * 处理播放错误
 */
class ErrorCoroutine(
    private val controller: PlayerDataProvider
) {

    fun execute() {
        // 标记为错误状态，然后播放下一首
        controller.playerStatus.value = MusicPlayerStatus.ERROR
        controller.playNext()
    }
}
