/*
 * Click action for the invite button that dispatches InviteUpMicAction, carrying the stored user
 * and the parent's lastRefreshTime, to the parent's view model.
 */
package app.room.ui4

import com.live.darling.data.model.room.RoomUserInfo
import app.live.room.RoomOnlineAction

class UserMenuAction(
    private val parent: RoomOnlineListFragment,
    private val userInfo: RoomUserInfo,
) : () -> Unit {
    override fun invoke() {
        val targetUser = userInfo
        parent.viewModel.dispatchEvent(RoomOnlineAction.InviteUpMicAction(targetUser, parent.lastRefreshTime))
    }
}
