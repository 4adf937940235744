/*
 * Loads one page of nearby users into the view model. It builds a request from the current page
 * cursor, runs the fetch on the IO dispatcher, and on success merges the users into nearUsers and
 * advances page. The paging state is then dispatched whatever the outcome. For forced refreshes,
 * the loading flag is cleared from that dispatch and again on non-cancellation errors.
 */
package discover.swipe

import app.cache.toRequestPage
import app.live.room.LoadStateEvent
import app.proto.NearByListRsp
import app.proto.NearbyListRequest
import app.rpc.ApiResult
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mapper.PagingStateMapper
import nearby.pages.NearbyPageFetch

suspend fun NearbyViewModel.loadNearbyPage(forceRefresh: Boolean) {
    val repository = nearbyRepository
    val currentPage = page
    val nearbyFlow = repository.api.fetchAccount(
        NearbyListRequest(currentPage.toRequestPage()), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
    ) as Flow<ApiResult<NearByListRsp>>
    val result = withContext(Dispatchers.IO) { NearbyPageFetch(nearbyFlow, currentPage).fetch() }
    when (result) {
        is SuccessResponseResult -> {
            val pagesList = result.value
            // A forced refresh drops earlier entries, so the new first page is not appended after
            // stale users.
            if (forceRefresh) nearUsers.clear()
            nearUsers.addAll(pagesList.data)
            // If the response carries no page, the old cursor stays and the next call asks for the
            // same page again.
            page = pagesList.page ?: page
        }
        else -> { }
    }
    result.let { t ->
        PagingStateMapper.dispatchListPagePaging(t) { state ->
            emitState(LoadStateEvent(state as PagingController.LoadState))
            if (forceRefresh) {
                loadingFlow.value = false
            }
        }
    }
    // A cancelled fetch leaves the loading flag untouched here.
    if (result is ErrorResponseResult) {
        if (result.exception !is CancellationException) {
            if (forceRefresh) {
                loadingFlow.value = false
            }
        }
    }
}
