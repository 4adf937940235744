/*
 * Lazy-list item content that renders a RoomUserItem for the entry at index. The index must lie
 * within the snapshot list's bounds.
 */
package app.glide3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.darling.data.model.user.BizUserWithRoom

class UserListContent(private val list: SnapshotStateList<BizUserWithRoom>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        RoomUserItem(
            room = list[index]
        )
    }
}
