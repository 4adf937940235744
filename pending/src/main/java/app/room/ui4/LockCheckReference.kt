/*
 * Shows a TextInputFragment dialog on the permission fragment's child fragment manager, tagged
 * "set_password".
 */
package app.room.ui4

class LockCheckReference(
    private val receiver: RoomPermissionFragment,
) : () -> Unit {
    override fun invoke() {
        val fragment = TextInputFragment()
        val fm = receiver.childFragmentManager
        fragment.show(fm, "set_password")
    }
}
