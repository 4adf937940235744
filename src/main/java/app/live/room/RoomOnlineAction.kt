/*
 * A sealed event type for online-list actions; InviteUpMicAction carries the user to invite and
 * the target seat index.
 */
package app.live.room

import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomUserInfo

sealed class RoomOnlineAction:ViewEvent(){

    data class InviteUpMicAction(val userInfo:RoomUserInfo,val seatIndex:Long):RoomOnlineAction(){
        override fun toString(): String {
            return "InviteUpMicAction(userInfo=$userInfo, seatIndex=$seatIndex)"
        }
    }
}
