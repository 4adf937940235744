/*
 * Sets the status to PAUSE unless the status view reads CAN_NOT_PLAY, so a pause request never
 * overwrites the unplayable state.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

class PauseCoroutine(
    private val controller: PlayerDataProvider
) {

    /**
     * 暂停播放
     */
    fun execute() {
        controller.player?.resource?.getCallId()
        if (controller.playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) {
            controller.playerStatus.value = MusicPlayerStatus.PAUSE
        }
    }
}
