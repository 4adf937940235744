/*
 * Item content for a lazy list of room users. For index p2 it shows users[p2] in a UserSeat, with
 * taps handled by UserSeatClickAction and RoomUserRow filling the trailing slot, then adds a
 * divider inset 80 dp.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo
import app.room.ui.UserSeat

class RoomUserListItems(
    private val users: List<RoomUserInfo>,
    private val items: List<RoomUserInfo>,
    private val owner: RoomOnlineListFragment,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Throws if p2 is past the end of users; the divider check below counts items, not users.
        val userInfo = users[p2]
        // RoomUserRow is invoked with this lambda's receiver as its BoxScope.
        UserSeat(userInfo, UserSeatClickAction(owner, userInfo)) { RoomUserRow(owner, userInfo)(this) }
        // Divider between rows, not after the last one
        if (p2 < items.size - 1) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.df)),
            )
        }
    }
}
