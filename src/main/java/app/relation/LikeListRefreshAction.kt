/*
 * Zero-argument refresh callback that logs and reloads the follow-user list.
 */
package app.relation

import com.live.darling.design.model.RelationPageType
import app.follow.LoadFollowUserListAction
import app.logging.AppLogger

class LikeListRefreshAction(
    private val fragment: LikeListFragment,
) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.log("LikeListFragment", "refreshState")
        // The page type is always Fans, whatever page the fragment shows.
        fragment.getRelationViewModel().dispatchEvent(LoadFollowUserListAction(true, RelationPageType.Fans))
    }
}
