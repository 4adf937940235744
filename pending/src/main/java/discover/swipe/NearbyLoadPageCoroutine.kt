package discover.swipe

import app.paging.toCommonPage
import app.proto.NearbyListRequest
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mapper.PagingStateMapper

/**
 * Loads the current page. A forced refresh replaces nearUsers; otherwise results are appended.
 */
suspend fun NearbyViewModel.loadNearbyPage(forceRefresh: Boolean) {
    val repository = nearbyRepository
    val currentPage = page
    val nearbyFlow = repository.api.firstPageNears(
        NearbyListRequest(toCommonPage(currentPage), 2), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
    )
    val result = withContext(Dispatchers.IO) { nearbyFlow.first() }
    when (result) {
        is SuccessResponseResult -> {
            val pagesList = result.value as PageListResult
            // Clearing happens only after a success, so a failed refresh keeps the old list.
            if (forceRefresh) nearUsers.clear()
            nearUsers.addAll(pagesList.data)
            // A response without page info keeps the previous page.
            page = pagesList.page ?: page
        }
        else -> { }
    }
    result.let { t ->
        PagingStateMapper.dispatchListPage(t) { state ->
            emitState(NearbyEvent.LoadStateWrapper(state))
            // loadingState is reset here only for forced refreshes.
            if (forceRefresh) {
                loadingState.value = false
            }
        }
    }
    if (result is ErrorResponseResult) {
        // A cancellation leaves loadingState untouched. Other failures end a forced refresh's
        // loading state.
        if (result.exception !is CancellationException) {
            if (forceRefresh) {
                loadingState.value = false
            }
        }
    }
}
