/*
 * Callback that replaces the room-mode view model's current mode config with the config it
 * receives.
 */
package app.room.ui4

import com.live.darling.data.model.room.RoomModeConfig

class RoomModeConfigUpdater(private val viewModel: RoomModeFragment) : Function1<RoomModeConfig,Unit> {
    override fun invoke(config: RoomModeConfig) {
        viewModel.roomModeViewModel.modeConfig.value = config
    }
}
