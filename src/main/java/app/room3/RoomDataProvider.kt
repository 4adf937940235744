/*
 * Keeps the latest room detail, the current user's info and the online count, and uses timestamps
 * to drop stale updates. The roomDetail setter rejects a value unless at least one of its three
 * timestamps is newer, then replays the value on detailUpdateFlow. updateRoomInfo and
 * updateRoomSettings copy the stored detail with one new section and timestamp and route the copy
 * through that setter, so they do nothing until a detail has been set. updateUserInfo and
 * updateOnlineNum apply their own newer-timestamp checks to their own state and flows.
 */
package app.room3

import androidx.lifecycle.viewModelScope
import app.chat4.TimeObject
import app.di.ServiceLocator
import app.logging.AppLogger
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.room.RoomSettings
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.RoomUserRole
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel

class RoomDataProvider : BaseViewModel() {
    val tag = "RoomInfoDataProvider"
    val detailUpdateFlow = MutableSharedFlow<RoomDetail>(replay = 1)
    val detailFlow = detailUpdateFlow

    var roomDetail: RoomDetail? = null
        @Synchronized get
        @Synchronized set(value) {
            // Null is ignored, so once a detail is set it can never be cleared.
            if (value == null) return
            val infoTime = value.roomInfoTimestamp
            val settingTime = value.roomSettingTimestamp
            val levelTime = value.roomLevelTimestamp
            val cur = field
            // A value is kept when any one of its timestamps is strictly newer. With cur at (5, 5,
            // 5), a value at (5, 6, 5) or (4, 6, 3) is stored, while (5, 5, 5) is logged and
            // dropped.
            if (cur != null && infoTime <= cur.roomInfoTimestamp
                && settingTime <= cur.roomSettingTimestamp
                && levelTime <= cur.roomLevelTimestamp
            ) {
                AppLogger.instance.log(
                    "set_roomDetail",
                    "room detail no set!! cur:${cur.roomInfoTimestamp}, ${cur.roomSettingTimestamp}, ${cur.roomLevelTimestamp},set:${infoTime}, ${settingTime}, ${levelTime}"
                )
                return
            }
            field = value
            // The field already holds the new value when the emission starts, and replay = 1 gives
            // late collectors the latest detail.
            viewModelScope.launch {
                detailUpdateFlow.emit(value)
            }
        }

    fun updateRoomInfo(timestamp: Long, roomInfo: RoomInfo?) {
        // The copy keeps the other two timestamps, so it is stored only if the new timestamp beats
        // the stored roomInfoTimestamp.
        val newDetail = roomDetail?.copy(room_info = roomInfo, roomInfoTimestamp = timestamp)
        roomDetail = newDetail
    }

    fun updateRoomSettings(timestamp: Long, roomSetting: RoomSettings?) {
        val newDetail =
            roomDetail?.copy(room_settings = roomSetting, roomSettingTimestamp = timestamp)
        roomDetail = newDetail
    }

    // update self info
    val followStatusUpdateFlow = MutableSharedFlow<RoomUserInfo>(replay = 1)
    val followStatusFlow = followStatusUpdateFlow
    /**
     * Starts at false until an accepted user info supplies its follow status.
     */
    val followStatusState = MutableStateFlow<Boolean?>(false)
    val followStatusReadonly = followStatusState.asStateFlow()
    var currentUserInfo: RoomUserInfo? = null
    fun updateUserInfo(curUserInfo: RoomUserInfo?) {
        if (curUserInfo == null) return
        // An equal or older timestamp is dropped, and the first non-null info is always accepted.
        if (currentUserInfo != null && curUserInfo!!.timestamp <= currentUserInfo!!.timestamp) {
            return
        }
        // The privilege is taken from the network config. baseUser must be non-null here or the !!
        // throws.
        val info =
            curUserInfo.copy(baseUser = curUserInfo.baseUser!!.copy(privilege = ServiceLocator.networkConfig.getPrivilege()))

        currentUserInfo = info

        // Both flows are updated inside the coroutine, after currentUserInfo already holds info.
        viewModelScope.launch {
            followStatusState.value = info.followStatus
            followStatusUpdateFlow.emit(info)
        }
    }

    /**
     * Both role checks read currentUserInfo, so they stay false until updateUserInfo accepts an
     * info.
     */
    val isOwner: Boolean
        get() = currentUserInfo?.userRole == RoomUserRole.ROOM_USER_ROLE_OWNER
    val isOwnerOrAdmin: Boolean
        get() = isOwner || currentUserInfo?.userRole == RoomUserRole.ROOM_USER_ROLE_ADMIN

    // update online num
    val onlineNumState = MutableStateFlow(TimeObject(0L))
    val onlineNumFlow = onlineNumState.asStateFlow()
    fun updateOnlineNum(timestamp: Long, num: Long) {
        val curNum = onlineNumState.value

        // Only a strictly newer timestamp replaces the count. After an update at 10, a later one
        // at 10 or 9 is logged and dropped.
        if (timestamp > curNum.timestamp) {
            onlineNumState.value = TimeObject(num, timestamp)
        } else {
            AppLogger.instance.log("updateOnlineNum", "update not set per:${curNum.timestamp} cur:${num} num:${onlineNumState.value}")
        }
    }

    /**
     * Null until a detail with room info has been set.
     */
    val roomId: Long?
        get() = roomDetail?.room_info?.roomId

    val isSeatScoreSwitchOn: Boolean
        get() {
            // A missing detail, missing settings or a null switch all count as off.
            return roomDetail?.room_settings?.seat_score_switch ?: false
        }

}
