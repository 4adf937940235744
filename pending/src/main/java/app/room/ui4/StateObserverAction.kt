/*
 * Requests the record-audio permission for the player dialog and hands the result to a
 * VoiceStateListener built for that same dialog.
 */
package app.room.ui4

import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback

internal class StateObserverAction(private val dialog: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        requestFragmentPermissionsWithCallback(
            dialog,
            arrayOf(Permissions.recordAudio),
            VoiceStateListener(dialog)
        )
    }
}
