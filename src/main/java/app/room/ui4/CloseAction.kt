/*
 * Dismisses the room permission fragment when called as a no-argument callback.
 */
package app.room.ui4

class CloseAction(private val fragment: RoomPermissionFragment) : () -> Unit {
    override fun invoke() = fragment.dismiss()
}
