package app.room.ui4

import android.view.View
import app.live.room.RoomTimeState

/**
 * The user card's mic button: grants the viewed user the mic ([isMicOn], the button's mic-on
 * action) or takes it back; RoomUserViewModel answers with a ToggleState that flips the button.
 */
class MicClickListener(
    private val fragment: RoomUserCardFragment,
    private val roomId: Long,
    private val isMicOn: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.roomUserViewModel.dispatchEvent(RoomTimeState(roomId, fragment.viewedUserId, isMicOn))
    }
}
