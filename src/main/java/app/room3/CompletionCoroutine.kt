/*
 * Handles the end of a track. The status is reset to STOP first. Under REPEAT_SINGLE the current
 * audio is replayed, or playback stops when there is none. Any other mode value moves on with
 * playNext.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayMode
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

/**
 * 处理播放完成
 */
class CompletionCoroutine(
    private val controller: PlayerDataProvider
) {

    fun execute() {
        // 重置状态
        controller.playerStatus.value = MusicPlayerStatus.STOP
        // 根据播放模式决定下一步
        if (controller.playModeView.value == MusicPlayMode.REPEAT_SINGLE) {
            // 单曲循环：重新播放当前歌曲
            val currentAudio = controller.currentAudioView.value
            if (currentAudio != null) {
                controller.play(currentAudio)
            } else {
                controller.stop()
            }
        } else {
            // 其他模式：播放下一首
            controller.playNext()
        }
    }
}
