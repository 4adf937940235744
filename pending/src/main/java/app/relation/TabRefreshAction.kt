package app.relation

class TabRefreshAction(val viewModel: VisitorsFragment) : () -> Unit {
    override fun invoke() {
        // Reads the visitor list state current at call time and starts its refresh.
        viewModel.visitorListState.value.startRefresh()
    }

}
