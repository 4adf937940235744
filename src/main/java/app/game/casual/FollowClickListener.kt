/*
 * Handles a follow tap for a user id: it logs a settlement popup follow event carrying the room
 * and user ids, then asks the fragment's user relation view model to follow that user with the
 * room scene.
 */
package app.game.casual

import androidx.compose.ui.layout.j0_2
import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationEvent
import app.logging.AppLogger

class FollowClickListener(private val owner: SettlementDialogFragment) :
    Function1<Long, Unit> {
    override fun invoke(value: Long) {
        // A missing room id is logged as an empty string.
        val roomId = owner.getCurrentRoomId()?.toString() ?: ""
        val followedUserId = value.toString()
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:settlement_popup_follow,room_id:$roomId,followed_user_id:$followedUserId",
            "settlement_popup_follow"
        )
        event.put("room_id", roomId)
        event.put("followed_user_id", followedUserId)
        event.priority = 0
        event.send()
        owner.userRelationViewModel
            .dispatchEvent(UserRelationEvent.Follow(value, FollowScene.Room))
    }
}
