/*
 * Stores the arguments of one OnlineListContent call: the fragment, a user list, the paging
 * controller, the position state and the caller's flags. PlayerStatusLambda reads the view model
 * on every call, whereas this lambda reuses the list it was built with. Its own changed argument
 * is ignored, and the stored flags are passed with bit 1 set.
 */
package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.room.RoomUserInfo

class UserListContentLambda(
    private val owner: RoomOnlineListFragment,
    private val users: List<RoomUserInfo>,
    private val pagingController: PagingController,
    private val position: State<Long>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs the list with the flags captured by the enclosing call
        OnlineListContent(
            owner,
            users,
            pagingController,
            position,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
