package app.room.ui4

import app.live.room.SeatInvitedAction

/**
 * The seat invitation card's two answers: [onAddClick] agrees and [onTextClick] rejects, both for
 * the seat the dialog was last invited to (its view model answers the room; the dialog closes on
 * the result).
 */
class InviteToMicActions(private val fragment: ConfirmInvitedUpMicFragment) {
    val onAddClick: () -> Unit = {
        fragment.viewModel.dispatchEvent(SeatInvitedAction.AgreeInvitedAction(fragment.micIndex))
    }

    val onTextClick: () -> Unit = {
        fragment.viewModel.dispatchEvent(SeatInvitedAction.RejectInvitedAction(fragment.micIndex))
    }
}
