package app.room.ui4

/**
 * Click callback for the music entry — creates and shows the music dialog.
 */
internal class OpenMusicDialogAction(private val receiver: RoomMoreFragment) : () -> Unit {
    override fun invoke() {
        // Each call creates a new dialog. Using childFragmentManager ties it to this fragment's
        // lifecycle.
        LiveRoomMusicDialog().show(receiver.childFragmentManager, "LiveRoomMusicDialog")
    }
}
