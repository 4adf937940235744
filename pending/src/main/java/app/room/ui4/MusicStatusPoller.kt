/*
 * Waits one second, then forwards the player status to the dialog only if it is PLAYING; each call
 * checks once.
 */
package app.room.ui4

import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import kotlinx.coroutines.delay

class MusicStatusPoller(private val viewModel: LiveRoomMusicDialog) {

    suspend fun run() {
        delay(1000L)
        val status = viewModel.viewModel.currentPlayerData()?.playerStatusView?.value
        if (status == MusicPlayerStatus.PLAYING) {
            viewModel.handlePlayerStatus(status)
        }
    }
}
