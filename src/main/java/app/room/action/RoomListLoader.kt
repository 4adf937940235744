/*
 * Loads one page of rooms for a category and sub-category into RoomListViewModel.rooms, then emits
 * a SquareFeedLoadState. A refresh starts from a new Page and clears the list. Otherwise the saved
 * page is reused, and any page that comes back replaces it for the next call.
 */
package app.room.action

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import mapper.PagingStateMapper
import com.dalrarel.basic.ui.adapter.LoadMorePlugin

internal class RoomListLoader(
    private val request: UiEvent,
    private val viewModel: RoomListViewModel
) {
    suspend operator fun invoke() {
        val evt = request as LoadRoomList
        val page = if (evt.isRefresh) Page() else viewModel.page
        val response = viewModel.repository.getRoomList(evt.categoryId,evt.subCategoryId,page)

        if (response is SuccessResponseResult) {
            val listResult = response.value as ListResult<RoomInfo>
            listResult.page?.let {  viewModel.page=it }
            if (evt.isRefresh){
                viewModel.rooms.clearWithNotify()
            }
            // Skips rooms whose roomId is already in the list. For example, the page [A,B] after
            // the list [B,C] adds only A. Duplicates within one page still pass, because rooms is
            // not updated during the filter.
            val allTags=   listResult.data.filter { tag->
                !viewModel.rooms.any{ it.roomId == tag.roomId  }
            }
            viewModel.rooms.addAllWithNotify(allTags)
        }
        PagingStateMapper.dispatchLoadMoreState(response) { state ->
            viewModel.emitState(SquareFeedLoadState(state as LoadMorePlugin.ViewState))
        }
        response.z3("RoomListViewModel")
    }
}
