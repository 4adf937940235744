/*
 * Binds one RoomModeConfig to a selection callback, giving a no-argument action.
 */
package app.room.ui

import com.live.darling.data.model.room.RoomModeConfig

class RoomModeSelectAction(
    private val onModeSelected: ((RoomModeConfig) -> Unit),
    private val config: RoomModeConfig,
) : () -> Unit {
    override fun invoke() {
        onModeSelected(config)
    }
}
