/*
 * Callback that starts a refresh of the fragment's current paging content.
 */
package app.relation

class RelationTabRefresh(val viewModel: LikeListFragment) : () -> Unit {
    override fun invoke() {
        viewModel.pagingContent.value.startRefresh()
    }

}
