/*
 * Keeps seat state in line with the room's seat score switch as room details arrive. The collector
 * handles each detail against the current room session. Sessions that are not a ViewModelHost, or
 * that have no seat list provider, are skipped.
 */
package app.live.room2

import app.lifecycle.ActivityTracker
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.R
import com.live.darling.data.model.room.RoomDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomSettingsRefresher(private val settingsFlow: Flow<RoomDetail?>) {
    suspend fun run() {
        settingsFlow.collect(RoomSettingsCollector())
    }

    class RoomSettingsCollector : FlowCollector<RoomDetail?> {
        override suspend fun emit(value: RoomDetail?) {
            val roomSettings = value
            val session = RoomManager.instance.currentSession
            if (session is ViewModelHost) {
                val seatViewModel = (session as ViewModelHost).seatListProvider
                if (seatViewModel != null) {
                    // 先判断座位评分开关是否开启
                    val isOpenSeatScore =
                        roomSettings?.room_settings?.seat_score_switch ?: false
                    // Read before the overwrite below so the switch can be compared with its
                    // previous value.
                    val isPreOpen = seatViewModel.showFollowStatus
                    // 将开关状态同步到每个座位
                    seatViewModel.showFollowStatus = isOpenSeatScore
                    for (seatBaseInfo in seatViewModel.seatList) {
                        seatBaseInfo.enabled.value = isOpenSeatScore
                    }
                    // The toast shows only on an on-to-off change for a seated user. A previous
                    // true and a new false shows it, while false to false does not. A null detail
                    // counts as off.
                    if (seatViewModel.isCurrentUserOnSeat() && (!isOpenSeatScore) && isPreOpen) {
                        val activity = ActivityTracker.currentActivity
                        activity?.let {
                            androidx.compose.material3.o0_2.showToast(it.getString(R.string.tt))
                        }
                    }
                }
            }
        }
    }
}
