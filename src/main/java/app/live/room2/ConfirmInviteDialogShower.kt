/*
 * Shows a confirmation dialog for a seat invitation: when invoked with a fragment host, it puts
 * the invite's seat index into the dialog fragment's arguments and shows the fragment on that
 * host.
 */
package app.live.room2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity as FragmentHost
import app.events2.SeatInvitationEvent
import app.room.ui4.ConfirmInvitedUpMicFragment

class ConfirmInviteDialogShower(private val invite: SeatInvitationEvent): (FragmentHost) -> Unit {

    override fun invoke(host: FragmentHost) {
        val index = invite.seatIndex

        val fragment = ConfirmInvitedUpMicFragment()
        fragment.arguments =
            Bundle().apply {
                // The index goes into the arguments bundle as a Long under this key, so it
                // survives fragment recreation.
                putLong(
                    "confirm_invite_to_mic_index",
                    index
                )
            }
        fragment.show(
            host.supportFragmentManager,
            "ConfirmInvitedUpMicDialog"
        )
    }
}
