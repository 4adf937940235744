/*
 * Reloads the fragment's follow list by dispatching LoadFollowUserListAction with false and the
 * current page type.
 */
package app.relation

import app.follow.LoadFollowUserListAction

class RefreshRelationLambda(
    private val fragment: RelationSubFragment
) : Function0<Unit> {
    override fun invoke() {
        val pageType = fragment.pageType
        fragment.viewModel.dispatchEvent(LoadFollowUserListAction(false, pageType))
    }
}
