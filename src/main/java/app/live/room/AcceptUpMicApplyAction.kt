/*
 * Approves a pending mic applicant: it resolves the room id, sends a room_mic_audit statistics
 * event, asks the server through inviteToSeat to seat the applicant, and then sets haveApply =
 * true on the matching entries in the view model's applicants list. The applicants list is shared
 * state on ApplyForUpMicListViewModel that LoadApplyForMicList fills page by page, so entries are
 * found by uid rather than by position. The result goes to A3 right after the call and to z3 at
 * the end, except when an unrecognised error makes invoke return early.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException
import java.util.concurrent.CancellationException

/**
 * 批准用户上麦。
 *
 * 先上报 room_mic_audit（type=accept）事件，再请求服务端。
 * 服务端返回成功 → applicants 中对应 RoomApplySeatUserInfo.accepted = true
 * 服务端返回 CancellationException → 不做处理
 * 服务端返回 NetException:
 *   - netCode == 200 && code != 0L → applicants 中对应用户 accepted = true
 *   - 其他 → 不修改 applicants
 * 其他异常 → 直接返回，不再记录结果
 */
class AcceptUpMicApplyAction(
    private val viewModel: ApplyForUpMicListViewModel,
    private val applyUser: RoomAction.ApproveApplyAction,
) {
    suspend operator fun invoke() {
        // Without a room id nothing is logged or requested, and the view model only receives a
        // text action.
        val roomId = viewModel.roomInfo?.roomDetail?.room_info?.roomId ?: run {
            viewModel.sendTextAction("room id was null!")
            return
        }

        // 事件采集 — type=accept
        val uid = applyUser.user.baseUser.uid.toString()
        val rid = roomId.toString()
        val builder = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:room_mic_audit,apply_user_id:$uid,type:accept,room_id:$rid",
            "room_mic_audit",
        )
        builder.put("apply_user_id", uid)
        builder.put("type", "accept")
        builder.put("room_id", rid)
        builder.priority = 0
        builder.send()

        // The uid is passed here as the raw id, while the event above used its string form.
        val result = viewModel.roomAPI.inviteToSeat(roomId, applyUser.user.baseUser.uid)
        result.A3()

        // 根据返回结果更新 accepted 标志
        if (result is SuccessResponseResult<*>) {
            // Every entry with the same uid is replaced, not only the first, so repeated entries
            // for one user are all marked.
            for (i in 0 until viewModel.applicants.size) {
                val item = viewModel.applicants[i]
                if (item.user.baseUser.uid == applyUser.user.baseUser.uid) {
                    viewModel.applicants[i] = item.copy(haveApply = true)
                }
            }
        }

        if (result is ErrorResponseResult<*>) {
            val ex = result.exception
            // A CancellationException falls through to z3 without touching applicants; any
            // exception other than CancellationException or NetException returns here, so z3 is
            // not called for that result.
            when (ex) {
                is CancellationException -> {}
                is NetException -> {
                    // netCode == 200 且 code != 0L 时同样视为已接受
                    if (ex.netCode == 200 && ex.code != 0L) {
                        // For example, an error with netCode 200 and code 5 marks the applicant,
                        // while netCode 200 with code 0, or netCode 500 with any code, leaves the
                        // list unchanged.
                        for (i in viewModel.applicants.indices) {
                            val item = viewModel.applicants[i]
                            if (item.user.baseUser.uid == applyUser.user.baseUser.uid) {
                                viewModel.applicants[i] = item.copy(haveApply = true)
                            }
                        }
                    }
                }
                else -> return
            }
        }

        result.z3("ApplyForUpMicListViewMo")
    }
}
