/*
 * Callback that dispatches a FollowUserAction for the item's uid to the fragment's relation view
 * model.
 */
package app.relation

import app.follow.FollowUserAction
import com.live.darling.data.model.user.BizUserInfo

class PrivilegeRelationAction(val viewModel: LikeListFragment, val item: BizUserInfo) : () -> Unit {
    override fun invoke() {
        viewModel.getRelationViewModel().dispatchEvent(FollowUserAction(item.uid))
    }

}
