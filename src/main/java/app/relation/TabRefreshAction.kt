/*
 * Callback that starts a refresh of the screen's visitor list state.
 */
package app.relation

class TabRefreshAction(val viewModel: RelationScreen) : () -> Unit {
    override fun invoke() {
        viewModel.visitorListState.startRefresh()
    }

}
