/*
 * Handles a like tap for a user id: it logs a settlement popup like event carrying the room and
 * user ids, then dispatches a like for that user to the fragment's room social view model.
 */
package app.game.casual

import androidx.compose.ui.layout.j0_2
import com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialEvent
import app.logging.AppLogger

class LikeClickListener(private val owner: SettlementDialogFragment) :
    Function1<Long, Unit> {
    override fun invoke(value: Long) {
        // A missing room id is logged as an empty string.
        val roomId = owner.getCurrentRoomId()?.toString() ?: ""
        val likedUserId = value.toString()
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settlement_popup_like,room_id:$roomId,liked_user_id:$likedUserId",
            "settlement_popup_like"
        )
        event.put("room_id", roomId)
        event.put("liked_user_id", likedUserId)
        event.priority = 0
        event.send()
        owner.roomSocialViewModel.dispatchEvent(RoomSocialEvent.LikeUser(value))
    }
}
