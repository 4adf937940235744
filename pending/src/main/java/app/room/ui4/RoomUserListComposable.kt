/*
 * Composable lambda that redraws the list sheet's user list through ListSheetFragment.ListContent
 * with the captured fragment, users and click handler.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import app.compose.util.ComposeUtils
import com.live.darling.data.model.room.RoomUserInfo

internal class RoomUserListComposable(
    private val dialog: ListSheetFragment,
    private val users: List<RoomUserInfo>,
    private val onUserClick: (RoomUserInfo) -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Any, Any) -> Unit {
    override fun invoke(compose: Any, changed: Any) {
        // The incoming changed argument is ignored; the captured changedBits get bit 1 added
        // before updateChangedFlags, and defaultBits pass through as given.
        ListSheetFragment.ListContent(
            dialog, users, onUserClick,
            compose as Composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
            defaultBits
        )
    }
}
