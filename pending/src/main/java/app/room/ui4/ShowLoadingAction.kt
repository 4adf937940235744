/*
 * Sets the music dialog's playingState to true each time it is invoked.
 */
package app.room.ui4

class ShowLoadingAction(private val dialog: LiveRoomMusicDialog) : () -> Unit {
    override fun invoke() {
        dialog.playingState.value = true
    }
}
