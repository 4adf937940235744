/*
 * Acts as a paging callback: it wraps each PagingController load state in a PageLoadResultState
 * and emits it through the relation page view model.
 */
package app.follow

import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.design.compose.relation.RelationPageViewModel

/**
 * 分页加载状态更新器
 */
class PagingLoadStateUpdater(
    private val viewModel: RelationPageViewModel
) : (PagingController.LoadState) -> Unit {
    override fun invoke(state: PagingController.LoadState) {
        viewModel.emitState(PageLoadResultState(state))
    }
}
