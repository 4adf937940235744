package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import app.paging.dispatchPagingState
import com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomApplySeatUserInfo
import com.live.darling.data.model.room.RoomUserInfo

/**
 * 分页加载申请上麦列表，结果追加到 applicants，并同步分页加载状态。
 */
class LoadApplyForMicList(
    private val viewModel: ApplyForUpMicListViewModel
) {
    suspend operator fun invoke() {
        val rid = viewModel.roomInfo.value?.getRoomDetail()?.room_info?.roomId ?: run {
            viewModel.reportError("get apply for mic users but room id was null!!")
            return
        }
        val result = viewModel.repo.getRoomMembers(rid, viewModel.page)
        result.A3()

        if (result is SuccessResponseResult) {
            val value = result.value
            // A null page keeps the current value, so the next call requests the same page again.
            value.page?.let { viewModel.page = it }
            // Entries are appended to the existing applicants, never replacing them, and a null
            // data list adds nothing.
            value.data?.let { list ->
                viewModel.applicants.addAll(
                    list.map { RoomApplySeatUserInfo(RoomUserInfo(it)) }
                )
            }
        }

        // 处理加载状态
        result.dispatchPagingState { state ->
            viewModel.paging.setLoadState(state)
        }

        result.z3("ApplyForUpMicListViewMo")
    }
}
