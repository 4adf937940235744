/*
 * On each call, asks the screen's relation view model to load the follow user list for the
 * Visitors page type.
 */
package app.relation

import com.live.darling.design.model.RelationPageType
import app.follow.LoadFollowUserListAction

class VisitorsTabClickHandler(private val screen: VisitorsFragment) : () -> Unit {
    override fun invoke() {
        val initFlag = VisitorsFragment.INIT_FLAG
        screen.getRelationViewModel().dispatch(LoadFollowUserListAction(true, RelationPageType.Visitors))
    }
}
