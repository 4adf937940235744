package app.live.room

import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomUserInfo

/**
 * 房间事件
 */
sealed class RoomAction : ViewEvent() {

    /**
     * 同意申请上麦
     */
    data class ApproveApplyAction(val user: RoomUserInfo) : RoomAction()

}
