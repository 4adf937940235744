/*
 * Sets the status to STOP except when it reads CAN_NOT_PLAY, so a stop request never clears the
 * unplayable state.
 */
package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

class StopCoroutine(
    private val controller: PlayerDataProvider
) {

    /**
     * 停止播放
     */
    fun execute() {
        if (controller.playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) {
            controller.playerStatus.value = MusicPlayerStatus.STOP
        }
    }
}
