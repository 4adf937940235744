package app.room.ui4

import androidx.compose.foundation.lazy.LazyListScope
import com.live.darling.data.model.room.RoomUserInfo

/**
 * The online list's rows (UserListItemsLambda, RoomUserListItems): each user as a UserSeat whose click opens the user
 * card, with a divider between rows; while the list picks a user for an empty seat, the row of
 * another user who holds no seat carries the invite button (RoomUserRow).
 */
fun LazyListScope.onlineUserItems(list: List<Any?>, owner: RoomOnlineListFragment) {
    @Suppress("UNCHECKED_CAST")
    val users = list as List<RoomUserInfo>
    UserListItemsLambda(users, owner)(this)
}
