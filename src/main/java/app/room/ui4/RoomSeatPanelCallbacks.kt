package app.room.ui4

/** The seat permission sheet's taps (RoomSeatPanelContent, SettingsSheetFragment): back, "all", "apply". */
class RoomSeatPanel(
    val onBack: (() -> Unit)?,
    val onSelectAll: (() -> Unit)?,
    val onSelectApply: (() -> Unit)?,
)
