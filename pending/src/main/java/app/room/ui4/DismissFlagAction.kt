/*
 * Sets the music dialog's dismissed state back to false when invoked.
 */
package app.room.ui4

class DismissFlagAction(
    private val viewModel: LiveRoomMusicDialog
) : () -> Unit {

    override operator fun invoke(): Unit {
        viewModel.dismissed.value = false
    }
}
