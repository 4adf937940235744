/*
 * Sealed view states, in which MyRoomInfoRsp carries a RoomInfo or null.
 */
package app.room.action

import app.base2.BaseViewState
import com.live.darling.data.model.room.RoomInfo

sealed class MyRoomAction : BaseViewState() {

    data class MyRoomInfoRsp(val info: RoomInfo?) : MyRoomAction()
}
