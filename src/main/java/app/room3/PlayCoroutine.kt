/*
 * Sets the status to PLAYING unless the status view reads CAN_NOT_PLAY, so a play request cannot
 * leave the unplayable state.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

/**
 * 播放音频
 */
class PlayCoroutine(
    private val controller: PlayerDataProvider
) {
    fun execute() {
        controller.player?.resource?.destroy()
        if (controller.playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) {
            controller.playerStatus.value = MusicPlayerStatus.PLAYING
        }
    }
}
