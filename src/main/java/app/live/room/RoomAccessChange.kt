/*
 * An event that carries a room access mode and password, with a toString that lists both fields.
 */
package app.live.room

import com.live.darling.data.model.room.RoomPerm

data class RoomAccessChange(val accessMode:RoomPerm,val pwd:String):BaseEvent(){

    override fun toString(): String {
        return "RoomAccessChange(accessMode=$accessMode, pwd=$pwd)"
    }
}
