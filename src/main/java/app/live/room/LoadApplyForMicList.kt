/*
 * Loads one page of mic applicants for the room and appends them to the shared applicants list,
 * which AcceptUpMicApplyAction later updates by uid. The page number in the response is written
 * back to viewModel.page, so each call requests whatever page the previous response left there.
 * The same result also drives the paging controller's load state on both success and failure.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.ResponseResult
import mapper.PagingStateMapper
import com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomApplySeatUserInfo
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.user.BizUserInfo

/**
 * 分页加载申请上麦列表，结果追加到 applicants，并同步分页加载状态。
 */
class LoadApplyForMicList(
    private val viewModel: ApplyForUpMicListViewModel
) {
    suspend operator fun invoke() {
        val rid = viewModel.roomInfo?.roomDetail?.room_info?.roomId ?: run {
            viewModel.sendTextAction("get apply for mic users but room id was null!!")
            return
        }
        // The result of getRoomMembers is cast unchecked to a page of BizUserInfo.
        val result = viewModel.roomAPI.getRoomMembers(rid, viewModel.page) as ResponseResult<ListResult<BizUserInfo>>
        result.A3()

        if (result is SuccessResponseResult) {
            val value = result.value
            // A null page keeps the old value, so the next call asks for the same page again.
            value.page?.let { viewModel.page = it }
            // Each BizUserInfo is wrapped as a RoomUserInfo and then a RoomApplySeatUserInfo;
            // existing entries are not cleared here, so the list only grows.
            value.data?.let { list ->
                viewModel.applicants.addAll(
                    list.map { RoomApplySeatUserInfo(RoomUserInfo(it)) }
                )
            }
        }

        // 处理加载状态
        PagingStateMapper.dispatchPagingState(result) { state ->
            viewModel.paging.setLoadState(state as PagingController.LoadState)
        }

        result.z3("ApplyForUpMicListViewMo")
    }
}
