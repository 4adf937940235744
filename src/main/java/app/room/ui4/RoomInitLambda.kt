/*
 * Callback that requests the readStorage permission for the music dialog fragment.
 * ShowDialogOnResult, built with the same fragment, receives the outcome.
 */
package app.room.ui4

import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback

class RoomInitLambda(
    private val owner: LiveRoomMusicDialog,
) : () -> Unit {
    override fun invoke() {
        requestFragmentPermissionsWithCallback(
            owner,
            arrayOf(Permissions.readStorage),
            ShowDialogOnResult(owner)
        )
    }
}
