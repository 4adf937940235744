/*
 * Fills a lazy list with one row per room user, delegating each row to RoomUserListItems along
 * with its index.
 */
package app.room.ui4

import androidx.compose.foundation.lazy.LazyListScope
import com.live.darling.data.model.room.RoomUserInfo

class UserListItemsLambda(
    private val users: List<RoomUserInfo>,
    private val owner: RoomOnlineListFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(placer: LazyListScope) {
        val size = users.size
        // No key function is passed and the content type is null, so rows are identified only by
        // position.
        placer.items(
            size,
            null,
            { null },
            { index -> RoomUserListItems(users, users, owner)(this, index) }
        )
    }
}
