package utils

import app.di.ServiceLocator
import com.live.darling.data.model.room.RoomUserInfo

/** Room checks shared by the room's push collectors. */
object RoomUtils {
    /** The pushed room user is the current user (RoomDataProvider.updateUserInfo holds only the current user's info). */
    @JvmStatic
    fun isValidRoomUser(roomUser: RoomUserInfo?): Boolean {
        val uid = roomUser?.baseUser?.uid ?: return false
        return uid == ServiceLocator.getCurrentUserId()
    }
}
