package app.room.ui4

import app.live.room.RoomNameTextChangeAction

/** The create-room name field's change: the typed text goes to createViewModel's nameState. */
class RoomNameChangeAction(private val fragment: RoomCreateFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.createViewModel.dispatchEvent(RoomNameTextChangeAction(text))
    }
}
