/*
 * Forwards the user's agreement to a mic-seat invitation to the fragment's view model, tagged with
 * the fragment's mic index.
 */
package app.room.ui4

import app.live.room.SeatInvitedAction

class ConfirmInvitedUpMicAction(private val fragment: ConfirmInvitedUpMicFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.handleEvent(SeatInvitedAction.AgreeInvitedAction(fragment.micIndex))
    }
}
