/*
 * Shows the fragment's loading dialog, then dispatches ChangeMicScoreState(false) to its room-more
 * view model.
 */
package app.room.ui4

import com.dalrarel.feature.live.chat.viewmodel.RoomMicEvent

class DismissRoomMoreAction(private val fragment: RoomMoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog.show()
        fragment.roomMoreViewModel.dispatchEvent(RoomMicEvent.ChangeMicScoreState(false))
    }
}
