/*
 * Loads one page of the room block list. On success it advances currentPage and appends the
 * returned users. Paging state and a refresh event are dispatched whether the request succeeded or
 * failed.
 */
package app.live.room

import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel
import com.live.darling.data.model.SuccessResponseResult
import mapper.PagingStateMapper

/**
 * 请求房间黑名单列表。
 */
suspend fun RoomBlockListViewModel.roomBlockListLoad() {
    val result = repository.getRoomSummary(currentPage)
    if (result is SuccessResponseResult) {
        val value = result.value
        val page = value.page
        // A null page leaves currentPage unchanged, so the next call requests the same page again.
        if (page != null) {
            currentPage = page
        }
        val items = value.data
        if (items != null) {
            // Items are appended, so userList grows across calls.
            userList.addAll(items)
        }
    }
    PagingStateMapper.dispatchPagingState(result) { _ ->
        emitState(RefreshEvent.INSTANCE)
    }
    result.z3("RoomBlockListViewModel")
}
