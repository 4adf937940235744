package app.room.ui4

import com.live.darling.data.model.room.RoomUserInfo

/** The seat-request list's two actions (UpMicListHolder): close the list, agree to one user's request. */
interface ClickHandler {
    val closeAction: () -> Unit
    val applyAction: (RoomUserInfo) -> Unit
}
