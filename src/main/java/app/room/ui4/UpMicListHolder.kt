/*
 * Supplies ClickHandler callbacks for the up-mic apply list. Close dismisses the fragment, and
 * apply sends ApproveApplyAction for the chosen user to the fragment's view model.
 */
package app.room.ui4

import app.live.room.RoomAction
import com.live.darling.data.model.room.RoomUserInfo

class UpMicListHolder(private val fragment: ApplyForUpMicFragment) : ClickHandler {
    override val closeAction: () -> Unit = {
        fragment.dismiss()
    }
    override val applyAction: (RoomUserInfo) -> Unit = { user: RoomUserInfo ->
        fragment.viewModelDelegate.value.dispatchEvent(RoomAction.ApproveApplyAction(user))
    }
}
