package app.room.ui4

import com.live.darling.data.model.room.RoomModeConfig
import com.live.darling.data.model.room.RoomTag

/** The create-room page's actions; RoomCreateFragment builds each one holding itself. */
class InputComposeHelper(
    val onCreate: () -> Unit,
    val onPermission: () -> Unit,
    val onModeSelect: (RoomModeConfig) -> Unit,
    val onRefreshName: () -> Unit,
    val onTagToggle: (RoomTag) -> Unit,
    val onNameChange: (String) -> Unit,
)
