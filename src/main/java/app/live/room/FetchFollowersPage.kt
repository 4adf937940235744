/*
 * Loads one page of a room's users and publishes it to the followers UI. A success updates the
 * follower count and emits the list; the paging state mapper then emits a load-state event for the
 * result, whether it succeeded or not.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import mapper.PagingStateMapper
import com.dalrarel.basic.ui.compose.paging.PagingController

internal suspend fun RoomFollowersViewModel.fetchFollowersPage(roomId: Long, page: Page) {
    val result = repository.getRoomUsers(roomId, page)
    if (result is SuccessResponseResult) {
        val data = result.value as ListResult
        // The count keeps its old value when the page or its total is null.
        data.page?.total?.let {
            followerCountFlow.value = it
        }
        emitState(FollowersUiEvent.LoadFollowers(data))
    }
    PagingStateMapper.dispatchPagingState(result) {
        emitState(
            FollowersUiEvent.LoadState(
                it as PagingController.LoadState
            )
        )
    }
    result.A3()
}
