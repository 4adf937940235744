/*
 * Fetches one room user, stores a non-null result in the view model's userInfo and emits it as
 * RoomUserState; any non-success result changes nothing before z3 and A3 run on it.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomUserInfo

suspend fun RoomUserViewModel.fetchRoomUserInfo(roomId: Long, userId: Long) {
    val result = repository.getRoomUser(roomId, userId)
    when (result) {
        is SuccessResponseResult -> {
            val userInfo = (result).value
            // A successful response without user info ends here, without logging or handling
            if (userInfo == null) {
                // Returning here also skips the z3 and A3 calls at the end.
                return
            }
            this.userInfo = userInfo
            emitState(RoomUserState(userInfo))
        }

        else -> {}
    }
    result.z3("RoomUserViewModel")
    result.A3()
}
