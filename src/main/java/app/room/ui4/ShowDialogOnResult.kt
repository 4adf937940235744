/*
 * Shows a new MusicSourceFragment, with no tag, on the dialog's parent fragment manager, but only
 * when the permission result grants all access; otherwise nothing happens.
 */
package app.room.ui4

import app.permission2.PermissionCheckResult

class ShowDialogOnResult(
    private val viewModel: LiveRoomMusicDialog
) : (PermissionCheckResult) -> Unit {

    override operator fun invoke(result: PermissionCheckResult): Unit {
        if (result.accessAll)
            MusicSourceFragment().show(viewModel.parentFragmentManager, null)
    }
}
