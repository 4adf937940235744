package app.follow

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import app.proto.GetVisitorListReq
import app.user2.VisitorPageLoader
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import convert.toProto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.PagingStateMapper
import parser.VisitorListParser

class RelationListLoader(
    private val viewModel: RelationPageViewModel, private val query: LoadFollowUserListAction
) {
    /**
     * Loads one page of the list picked by query.type into view model state.
     */
    suspend fun load() {
        val isRefreshing = query.isRefresh
        
        // A refresh restarts from an empty Page() and sets hasMore back to true; a load-more
        // continues from the stored viewModel.page and marks loading.
        val page = if (isRefreshing) {
            viewModel.mutableHasMore.value = true
            Page()
        } else {
            viewModel.isLoading.value = true
            viewModel.page
        }
        
        when (query.type) {
            LoadFollowType.Following -> {
                val response = viewModel.repository.fetchFollowerPage(page)
                viewModel.handlePageResult(response, query)
            }
            LoadFollowType.Fans -> {
                val response = viewModel.repository.fetchFollowingPage(page)
                viewModel.handlePageResult(response, query)
            }
            LoadFollowType.Friends -> {
                val response = viewModel.repository.fetchFanPage(page)
                viewModel.handlePageResult(response, query)
            }
            LoadFollowType.Visitors -> {
                val rawResponse = viewModel.repository
                    .followApi.sendRequest(
                        GetVisitorListReq(true, page.toProto(), 4),
                        VisitorListParser,
                        null,
                        null,
                        Priority.MIDDLE,
                        "",
                    )
                // VisitorPageLoader runs on Dispatchers.IO.
                val result = withContext(Dispatchers.IO) {
                    VisitorPageLoader(rawResponse, page).load()
                }
                // Only success touches state. The cursor changes only when a page comes back, and
                // a refresh clears both visitor lists so this page replaces them.
                if (result is SuccessResponseResult) {
                    result.value.page?.let {
                        viewModel.page = it
                    }
                    if (query.isRefresh) {
                        viewModel.visitorListState.clear()
                        viewModel.visitorListFollowState.clear()
                    }
                    // Both lists come from the same response, so they are cleared and appended
                    // together.
                    viewModel.visitorListFollowState.addAll(result.value.data.more)
                    viewModel.visitorListState.addAll(result.value.data.visitors)
                }
                // Paging state is emitted for success and failure alike.
                PagingStateMapper.dispatchListPagePaging(result) {
                    viewModel.emitState(PageLoadResultState(it))
                }

                result.z3("FollowViewModel")
            }
            else -> {}
        }
        // Reached for every type, including the empty else branch; an exception thrown by a fetch
        // skips this reset.
        viewModel.mutableHasMore.value = false
        viewModel.isLoading.value = false
    }

}
