/*
 * Enters the room of a BizUserWithRoom from the chat list. Game rooms open through
 * openGameRoomWithInvite with their game type, and all other rooms go through enterRoomWithInvite.
 * Both calls pass the source "chat_list_in_room" and an empty string.
 */
package app.glide3

import com.live.darling.data.model.room.RoomType
import com.live.darling.data.model.user.BizUserWithRoom
import com.live.darling.data.model.game.CasualGameType
import androidx.compose.material.v1_2
import app.logging.AppLogger

class JoinRoomAction(private val room: BizUserWithRoom) : () -> Unit {

    override fun invoke() {
        // A user without a room makes this a no-op.
        val roomTitleTemp = room.room ?: return
        if (roomTitleTemp.roomType == RoomType.Game) {
            val gameType: CasualGameType? = roomTitleTemp.gameType
            // A game room without a game type cannot be opened, so it is only logged.
            if (gameType == null) {
                AppLogger.instance.warn(tag = "RouteInit", msg = "joinRoom gameType is null")
                return
            }
            v1_2.openGameRoomWithInvite(
                gameType,
                true,
                roomTitleTemp.roomId,
                "chat_list_in_room",
                ""
            )
        } else {
            v1_2.enterRoomWithInvite(
                roomTitleTemp.roomId,
                "chat_list_in_room",
                ""
            )
        }
    }
}
