/*
 * Forwards a Boolean to the fragment's view model as a LoadFollowUserListAction for the current
 * page type.
 */
package app.relation

import app.follow.LoadFollowUserListAction

class FollowToggleLambda(
    private val fragment: RelationSubFragment
) : Function1<Boolean, Unit> {
    override fun invoke(follow: Boolean) {
        val pageType = fragment.pageType
        fragment.viewModel.dispatchEvent(LoadFollowUserListAction(follow, pageType))
    }
}
