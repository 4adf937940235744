/*
 * Turns timestamped seat lists into SeatState items kept in an observable list, and labels each
 * occupied seat with its user's score. updateSeatList drops any list that is not newer than
 * seatListState and stores the rest. It then runs a coroutine that updates the layout code,
 * rebuilds the items from seatInfos and scoreListState, patches or replaces seatList, and emits on
 * seatUpdateFlow. getSeatPoint finds a user's seat index in seatList and looks up the point for
 * that index in seatPointMap. isCurrentUserOnSeat checks the stored SeatList, not seatList.
 */
package app.room3

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import app.chat4.TimeObject
import app.di.ServiceLocator
import app.lifecycle.ActivityTracker
import keyevent.EventSink
import androidx.compose.material3.o0_2
import com.live.darling.R
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.room.SeatList
import com.live.darling.data.model.room.UserScoreInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import seat.state.SeatState
import ui.observable.ObservableList
import ui.viewmodel.BaseViewModel

class SeatListDataProvider : BaseViewModel() {
    val layoutCodeState = MutableStateFlow<String>("")

    val seatList = ObservableList<SeatState>(0)
    val seatUpdateFlow = MutableSharedFlow<Boolean>()
    /**
     * Keyed by seat position in seatList. Key -1 holds the point used when the uid is not seated.
     */
    val seatPointMap = HashMap<Int, Point>()
    var showFollowStatus = false
    val seatListState = MutableStateFlow<SeatList?>(null)

    /**
     * Scores are read only while seats are labeled, so a change here does not relabel seats until
     * the next accepted seat list.
     */
    val scoreListState = MutableStateFlow(TimeObject<ArrayList<UserScoreInfo>>(arrayListOf()))

    fun getSeatInfos():List<SeatInfo>?{
        return seatListState.value?.seatInfos
    }

    fun getSeatPoint(uid: Long): Point? {
        // A uid of 0 marks an empty seat and is never looked up.
        if (uid == 0L) return null
        var pos = 0
        for (item in seatList) {
            val itemSeat = item!!.getSeatInfo()
            if (itemSeat!!.roomUserInfo?.baseUser?.uid == uid) {
                return seatPointMap[pos]
            }
            pos++
        }
        // A uid in the third seat returns seatPointMap[2], and an unseated uid returns
        // seatPointMap[-1], which is null if that key was never put.
        return seatPointMap[-1]
    }

    fun isCurrentUserOnSeat(): Boolean {
        // With no current user the id is 0, which matches nothing because empty seats are skipped.
        val userId = ServiceLocator.getCurrentUserId() ?: 0L
        val seatInfos = getSeatInfos() ?: return false
        seatInfos.forEach { seat ->
            val uid = seat?.roomUserInfo?.baseUser?.uid ?: 0L
            if (uid != 0L && uid == userId) return true
        }
        return false
    }

    fun updateSeatList(newSeatList: SeatList?) {
        if (newSeatList == null) return
        // With no stored list the baseline is 0, so the first list needs a positive timestamp.
        if (newSeatList.timestamp <= (seatListState.value?.timestamp ?: 0L)) return
        // Read before seatListState is replaced, so it tells whether the user sat in the previous
        // list.
        val isOnSeat = isCurrentUserOnSeat()
        seatListState.value = newSeatList
        viewModelScope.launch {
            // An empty layout code keeps the old one. The toast shows only when the code changes
            // and the user was seated.
            if (newSeatList.layoutCode.isNotEmpty() && layoutCodeState.value != newSeatList.layoutCode) {
                layoutCodeState.value = newSeatList.layoutCode
                if (isOnSeat) {
                    ActivityTracker.currentActivity?.let { activity ->
                        o0_2.showToast(activity.getString(R.string.nm))
                    }

                }
            }

            val temp = ArrayList<SeatState>()
            newSeatList.seatInfos?.forEach { newSeat ->
                val seatObservable = SeatState(newSeat)
                // Each new item takes the current showFollowStatus as its enabled value.
                seatObservable.enabled.value = showFollowStatus
                if ((seatObservable.getSeatInfo().roomUserInfo?.baseUser?.uid ?: 0L) == 0L) {
                    seatObservable.text.value = "0"
                }
                else {
                    // A seat with uid 42 and a score entry for 42 shows that score formatted by
                    // EventSink.formatCompactNumber. With no entry or a null score it shows "0".
                    val score = scoreListState.value.data.firstOrNull { userInfo ->
                        val uid = seatObservable.getSeatInfo().roomUserInfo?.baseUser?.uid ?: 0L
                        userInfo.uid == uid
                    }?.score?.let { EventSink.formatCompactNumber(it) } ?: "0"
                    seatObservable.text.value = score
                }
                temp.add(seatObservable)
            }
            // If the count is the same, only items unequal to the current ones are replaced and
            // notified, then flushed. If the count differs, the whole list is replaced.
            if (seatList.size == temp.size) {
                for ((index, item) in temp.withIndex()) {
                    if (item != seatList.getOrNull(index)) {
                        seatList.setWithNotify(index, item)
                    }
                }
                seatList.flushPending()
            } else {
                seatList.setAll(temp)
                seatList.flushPending()
            }
            // Emitted after seatList is updated. The flow has no replay, so only active collectors
            // receive it.
            seatUpdateFlow.emit(true)
        }
    }
}
