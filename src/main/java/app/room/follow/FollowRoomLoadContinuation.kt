/*
 * Loads one page of followed rooms into the view model, replacing the list on refresh and
 * appending otherwise. It then reports the load-more state and calls z3 on the response.
 */
package app.room.follow

import androidx.compose.material3.z3
import com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import androidx.compose.material3.o0_2
import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import mapper.PagingStateMapper

suspend fun loadFollowRooms(event: FollowEvent, viewModel: FollowRoomViewModel) {
    // A refresh starts again from a fresh page
    val page = if (event.refresh) Page() else viewModel.page
    val response = viewModel.repository.searchRooms(page, event.roomId)
    if (response is SuccessResponseResult) {
        val body = response.value
        body.page?.let { viewModel.page = it }
        // The list is cleared only after a successful response, so a failed refresh keeps the old
        // rooms.
        if (event.refresh) {
            viewModel.rooms.clearWithNotify()
        }
        viewModel.rooms.addAllWithNotify(body.data)
    }
    PagingStateMapper.dispatchLoadMoreState(response) { viewModel.emitState(LoadMoreState(it as LoadMorePlugin.ViewState)) }
    response.z3("FollowRoomViewModel")
}
