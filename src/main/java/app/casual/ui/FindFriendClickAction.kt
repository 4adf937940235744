/*
 * Click handler for a find-friend recommendation. It logs an event carrying the room and user ids,
 * then opens the user_profile screen for that user with the referer fun_find_friend.
 */
package app.casual.ui

import app.lifecycle.ActivityTracker
import android.content.Context
import androidx.compose.material3.o0_2
import androidx.compose.ui.layout.j0_2
import lorvotra.GameHallFriend
import app.logging.AppLogger
import app.locator.Services

class FindFriendClickAction(
    val userWithRoom: GameHallFriend
) : Function0<Unit> {
    override fun invoke() {
        // Returns without logging or navigating when there is no player or no inner user; a
        // missing room only empties room_id.
        val player = userWithRoom.user ?: return
        val mRoom = player.room
        val roomId = mRoom?.roomId
        val pUser = player.user ?: return
        val uid = pUser.uid
        val uidString = uid.toString()
        val roomIdString = roomId?.toString() ?: ""
        // Example: room 12 and uid 7 give
        // "action:fun_find_friend_recommendation_click,room_id:12,user_id:7".
        val innerString = "action:fun_find_friend_recommendation_click,room_id:$roomIdString,user_id:$uidString"
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            innerString,
            "fun_find_friend_recommendation_click"
        )
        event.put("room_id", roomIdString)
        event.put("user_id", uidString)
        event.priority = 0
        event.send()
        // When no activity is current, the code falls back to o0_2.i cast to Context.
        val rc = Services.getBinding().activityRequest(
            ActivityTracker.currentActivity ?: o0_2.i as Context,
            "user_profile"
        )
        rc.putString("referer", "fun_find_friend")
        // In this call the value comes before its key.
        rc.putLong(uid, "uid")
        rc.start()
    }
}
