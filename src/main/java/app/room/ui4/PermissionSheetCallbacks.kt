package app.room.ui4

/** The room permission sheet's taps (RoomPermissionSheet): close, the open row, the private row. */
class PermissionSheetCallbacks(
    val onClose: (() -> Unit)?,
    val onPermissionClick: (() -> Unit)?,
    val onSecondItemClick: (() -> Unit)?,
)
