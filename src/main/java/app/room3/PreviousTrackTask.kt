package app.room3

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus

/**
 * 播放上一首: the running track stops first (as playNext's), then PlayPreviousAction plays the one before it.
 */
class PreviousTrackTask(private val controller: PlayerDataProvider) {
    fun execute() {
        if (controller.playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) controller.playerStatus.value = MusicPlayerStatus.STOP
    }
}
