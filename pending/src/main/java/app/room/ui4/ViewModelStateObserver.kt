/*
 * Asks AppBase.checkLocationStatue to check the STORAGE permission group for the dialog, and sends
 * the outcome to a PermissionResultHandler on the same dialog.
 */
package app.room.ui4

import app.permission2.AppBase
import app.permission2.PermissionGroups

class ViewModelStateObserver(
    private val viewModel: LiveRoomMusicDialog
) : () -> Unit {

    override operator fun invoke(): Unit {
        AppBase.checkLocationStatue(
            viewModel,
            arrayOf<PermissionGroups.Group>(PermissionGroups.STORAGE),
            PermissionResultHandler(viewModel)
        )
    }
}
