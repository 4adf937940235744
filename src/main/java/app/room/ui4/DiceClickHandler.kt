/*
 * Handles a dice tap on the room's more-options screen: it sends a room_dice_click statistic
 * carrying the room id, posts a freshly generated dice emoji result to public chat through the
 * fragment's view model, then dismisses the screen.
 */
package app.room.ui4

import androidx.compose.ui.layout.j0_2
import cytetra.LocalPlayEmojiDetail
import app.logging.AppLogger
import com.dalrarel.feature.live.chat.viewmodel.ChatEvent
import com.live.darling.design.emoji.PlayEmojiType

class DiceClickHandler(private val receiver: RoomMoreFragment) : () -> Unit {
    override fun invoke() {
        val roomInfo = receiver.roomInfo
        // A missing room info or id becomes an empty string, so the report is still sent.
        val roomId = roomInfo?.roomId?.toString() ?: ""

        // Statistic report
        val request = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:room_dice_click,room_id:" + roomId,
            "room_dice_click"
        )
        request.put("room_id", roomId)
        request.priority = 0
        request.send()

        val type = PlayEmojiType.Dice
        val detail = LocalPlayEmojiDetail.create(type, type.generateResult())
        // The !! throws if create returned null, before the screen is dismissed.
        receiver.publicMsgViewModel.dispatchEvent(ChatEvent.SendEmoji(detail!!))
        receiver.dismissWithAnimation()
    }
}
