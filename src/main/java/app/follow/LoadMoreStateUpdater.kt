/*
 * Forwards each load-more view state to the relation view model, wrapped in a FollowUserLoadState.
 */
package app.follow

import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.live.darling.design.compose.relation.RelationPageViewModel

class LoadMoreStateUpdater(private val viewModel: RelationPageViewModel) : (LoadMorePlugin.ViewState) -> Unit {
    override fun invoke(state: LoadMorePlugin.ViewState) {
        viewModel.emitState(FollowUserLoadState(state))
    }
}
