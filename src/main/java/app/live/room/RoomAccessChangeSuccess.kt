/*
 * A data holder for a completed access change: the mode, the password and a time value, with a
 * toString that lists all three.
 */
package app.live.room

import app.viewmodel.job.BaseFeatureService
import com.live.darling.data.model.room.RoomPerm

data class RoomAccessChangeSuccess(val accessMode:RoomPerm,val pwd:String,val time:Long):BaseFeatureService(){
    override fun toString(): String {
        return "RoomAccessChangeSuccess(accessMode=$accessMode, pwd=$pwd, time=$time)"
    }
}
