/*
 * Opens the room permission sheet from the create screen. It first copies the create view model's
 * current permission into the permission view model and resets its version to 0. Only then is the
 * sheet added under the "room_permission" tag.
 */
package app.room.ui4

import android.os.Bundle

class RoomPermissionOpener(
    private val fragment: RoomCreateFragment,
) : () -> Unit {
    override fun invoke() {
        val createFragment = fragment
        val viewModelHost = createFragment.permissionViewModel
        val createValue = createFragment.createViewModel.permissionState.value
        val permissionState = viewModelHost.permissionState
        permissionState.value = createValue
        viewModelHost.version = 0L
        val location = Bundle()
        // The arguments are an empty Bundle.
        val fragment = RoomPermissionFragment().also { 
            it.arguments = location
         }
        fragment.show(createFragment.childFragmentManager, "room_permission")
    }
}
