/*
 * Calls the onClose callback, but only if both callbacks and onClose are non-null.
 */
package app.room.ui4

class ConfirmCallbackInvoker(private val callbacks: LiveRoomMusicDialog.Callbacks?) : () -> Unit {
    override fun invoke() {
        callbacks?.onClose?.invoke()
    }
}
