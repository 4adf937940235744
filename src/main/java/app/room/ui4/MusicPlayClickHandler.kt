/*
 * Runs after a permission check, before a track is played. It does nothing unless all permissions
 * were granted. It then requires owner-or-admin status and a seat for the current user, and posts
 * a string-resource message when either check fails.
 */
package app.room.ui4

import com.live.darling.R
import com.live.darling.data.file.data.AudioInfo
import app.permission2.PermissionCheckResult

class MusicPlayClickHandler(
    private val owner: LiveRoomMusicDialog,
    private val audioInfo: AudioInfo,
) : (PermissionCheckResult) -> Unit {
    override fun invoke(permResult: PermissionCheckResult) {
        if (permResult.accessAll) {
            val vm = owner.viewModel
            val roomState = vm.volumeState.value
            // A null volume state counts as not privileged, so the message is sent and play is
            // skipped.
            if (roomState == null || !roomState.isOwnerOrAdmin){
                vm.sendIdAction(R.string.o5)
                return
            }

            val voiceState = vm.playerState.value
            if (voiceState != null && voiceState.isCurrentUserOnSeat()) {
                val playerState = vm.getPlaylistState()
                // When getPlaylistState returns null, the track is not played and no message is
                // sent.
                playerState?.play(audioInfo)
            } else {
                vm.sendIdAction(R.string.vss)
            }
        }
    }
}
