package app.room.ui4

import com.live.darling.data.model.room.RoomUserInfo

/** An online-list row's tap (RoomUserListItems): the tapped user's card on the list's child manager. */
class UserSeatClickAction(
    private val owner: RoomOnlineListFragment,
    private val userInfo: RoomUserInfo,
) : (RoomUserInfo) -> Unit {
    override fun invoke(user: RoomUserInfo) {
        UserDialogFactory.newInstance(user.baseUser.uid).show(owner.childFragmentManager, "RoomUserDialog")
    }
}
