/*
 * Copies each progress value into playPosition; collect suspends while the flow runs, and nothing
 * happens if roomInfoLazy is null.
 */
package app.room.ui4

import kotlinx.coroutines.flow.collectLatest

class PlayerStateCollector(private val viewModel: LiveRoomMusicDialog) {

    suspend fun collect() {
        val playerData = viewModel.roomInfoLazy.value
        playerData?.progressView?.collectLatest { position ->
            viewModel.playPosition.value = position
        }
    }
}
