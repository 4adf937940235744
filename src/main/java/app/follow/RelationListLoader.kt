/*
 * Loads one page of a relation list (following, fans, friends or visitors) into the relation page
 * view model. A refresh re-enables _hasMore and starts from an empty Page; otherwise isLoading is
 * set and loading continues from the view model's stored page. The first three types hand their
 * response to RelationPageViewModel.handlePageResult. Visitors are fetched raw, mapped by
 * VisitorPageLoader on the IO dispatcher, merged into the visitor lists here and reported as a
 * paging state. Both flags are cleared at the end for every type.
 */
package app.follow

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import app.proto.GetVisitorListReq
import app.user2.VisitorPageLoader
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import app.cache.toRequestPage
import app.proto.VisitorListResp
import app.rpc.ApiResult
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.VisitorList
import com.live.darling.design.model.RelationPageType
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.PagingStateMapper

class RelationListLoader(
    private val viewModel: RelationPageViewModel, private val query: LoadFollowUserListAction
) {
    suspend fun load() {
        val isRefreshing = query.isRefresh
        
        // Only the load-more path raises isLoading; a refresh instead re-enables _hasMore and
        // ignores the stored page.
        val page = if (isRefreshing) {
            viewModel._hasMore.value = true
            Page()
        } else {
            viewModel.isLoading.value = true
            viewModel.page
        }
        
        when (query.type) {
            RelationPageType.Following -> {
                val response = viewModel.repository.fetchFollowerPage(page)
                RelationPageViewModel.handlePageResult(viewModel, response, query)
            }
            RelationPageType.Fans -> {
                val response = viewModel.repository.fetchFollowingPage(page)
                RelationPageViewModel.handlePageResult(viewModel, response, if (page.returnedTotal == 0L) LoadFollowUserListAction(true, query.type) else query) // a load from the start replaces the list (the tab opening asks it twice)
            }
            RelationPageType.Friends -> {
                val response = viewModel.repository.fetchFanPage(page)
                RelationPageViewModel.handlePageResult(viewModel, response, query)
            }
            RelationPageType.Visitors -> {
                val rawResponse = viewModel.repository
                    .followApi.fetchUserBio(
                        GetVisitorListReq(true, page.toRequestPage()),
                        RPCReason.RPC_REASON_NONE.value,
                        null,
                        null,
                        Priority.MIDDLE,
                        "",
                    )
                // The cast assumes VisitorPageLoader yields a PageListResult of VisitorList. On
                // success the stored page cursor is replaced only when the result carries a page.
                val result = withContext(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    VisitorPageLoader(rawResponse as Flow<ApiResult<VisitorListResp>>, page).load()
                } as ResponseResult<PageListResult<VisitorList>>
                if (result is SuccessResponseResult) {
                    result.value.page?.let {
                        viewModel.page = it
                    }
                    // On refresh both visitor lists are emptied first, so the first page replaces
                    // them rather than extending them. The follow-state list receives data.more
                    // and the visitor list receives data.visitors.
                    if (query.isRefresh) {
                        viewModel.visitorListState.clear()
                        viewModel.visitorListFollowState.clear()
                    }
                    viewModel.visitorListFollowState.addAll(result.value.data.more)
                    viewModel.visitorListState.addAll(result.value.data.visitors)
                }
                // The paging state is emitted for both success and error results, because the
                // whole result is passed whatever its type.
                PagingStateMapper.dispatchListPagePaging(result) {
                    viewModel.emitState(PageLoadResultState(it as PagingController.LoadState))
                }

                result.z3("FollowViewModel")
            }
            else -> {}
        }
        // Runs after every branch, including the empty else branch. If a fetch throws, these
        // resets are skipped.
        viewModel._hasMore.value = false
        viewModel.isLoading.value = false
    }

}
