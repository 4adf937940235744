/*
 * Loads one page of online room users for the view model's current page and appends them to
 * userList. It stores the returned page for the next request and emits the paging load state for
 * every outcome.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.SuccessResponseResult

/**
 * 房间在线用户分页加载，读写 [RoomOnlineListViewModel] 的 users/page/lastUpdateTime 状态。
 */
class RoomOnlineListLoader(
    private val viewModel: RoomOnlineListViewModel,
) {
    suspend operator fun invoke() {
        val roomId = viewModel.userInfoLazy?.roomDetail?.room_info?.roomId
            ?: return viewModel.sendTextAction("get online user but room id was null!!").let { }
        val result = viewModel.roomSettingsApi.getRoomUserList(roomId, viewModel.page)
        result.A3()
        if (result is SuccessResponseResult) {
            val rank = result.value
            rank.page?.let {
                // The page object from the response replaces the stored one, so the next call
                // requests from it.
                viewModel.page = it
                viewModel.lastUpdateTime.longValue = it.total
            }
            rank.data?.let { tmp ->
                // isLoading 时跳过已在麦位上的用户
                viewModel.userList.addAll(
                    tmp.filter {
                        // Users are filtered only while isLoading is true. In that case, a user
                        // who sits in any seat, matched by uid, is dropped, and when there is no
                        // seat list every user is kept.
                        !viewModel.isLoading || viewModel.roomStateLazy?.seatList?.map {
                            it.getSeatInfo().roomUserInfo
                        }?.find { x -> x?.baseUser?.uid == it.baseUser.uid } == null
                    },
                )
            }
        }
        mapper.PagingStateMapper.dispatchPagingState(result) { state ->
            viewModel.emitState(LoadStateEvent(state as PagingController.LoadState))
        }
        result.z3("RoomOnlineListViewModel")
    }
}
