/*
 * Loads one page of rooms for a mine sub-tab into the view model's room list, then reports the
 * paging state. The event's type picks the source: the api for Recently and Following, and the
 * repository for Managed. When isRefresh is true the request starts from a fresh Page; otherwise
 * it uses the view model's saved page. A successful result stores the returned page, so the next
 * call that is not a refresh continues from it.
 */
package app.room.action

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.di.ServiceLocator
import com.dalrarel.live.app.ui.room.fragment.MineSubType
import com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import mapper.PagingStateMapper
import com.dalrarel.basic.ui.adapter.LoadMorePlugin

internal class MineSubLoader(
    private val request: RoomInfoEvent,
    private val viewModel: MineSubViewModel
) {
    suspend operator fun invoke() {
        // Only GetRoomInfos is handled, and any other RoomInfoEvent fails this cast with
        // ClassCastException.
        val evt = request as RoomInfoEvent.GetRoomInfos
        val response = when (evt.type) {
            MineSubType.Recently -> {
                val page =  if (evt.isRefresh) {
                    Page()
                } else {
                    viewModel.page
                }
                viewModel.api.getRoomListPage(page)
            }
            // Following is the only branch that also sends the current user id.
            MineSubType.Following -> viewModel.api.searchRooms(
                if (evt.isRefresh) {
                    Page()
                } else {
                    viewModel.page
                },
                ServiceLocator.getCurrentUserId()
            )
            MineSubType.Managed -> {
                val page =  if (evt.isRefresh) {
                        Page()
                    } else {
                        viewModel.page
                    }
                viewModel.repository.getRoomList(page)
            }
        }
        if (response is SuccessResponseResult) {
            val listResult = response.value as ListResult<RoomInfo>
            listResult.page?.let {
                viewModel.page=it
            }
            // On a refresh the old rows are cleared before the new ones are added, so the list
            // then holds only the first page.
            if (evt.isRefresh) {
                viewModel.rooms.clearWithNotify()
            }
            viewModel.rooms.addAllWithNotify(listResult.data)
            viewModel.rooms.flushPending()
        }
        // Runs on success and on failure alike, so the load state is emitted for every response.
        PagingStateMapper.dispatchLoadMoreState(response) { state ->
            viewModel.emitState(LoadStateEvent.UpdateLoadState(state as LoadMorePlugin.ViewState))
        }
        response.A3()

    }
}
