package app.room.ui4

import com.live.darling.data.model.room.RoomModeConfig

/** Callback wrapper forwarding a [RoomModeConfig] to a supplied consumer. */
class RoomModeLambda(val callback: (RoomModeConfig) -> Unit) : (RoomModeConfig) -> Unit {
    override fun invoke(config: RoomModeConfig) {
        // The config is passed on as received, with no copy or check.
        callback(config)
    }
}
