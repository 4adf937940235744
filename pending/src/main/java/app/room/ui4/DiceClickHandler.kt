package app.room.ui4

import animation.core.AppUtils
import cytetra.LocalPlayCyteTra
import app.logging.AppLogger
import com.dalrarel.feature.live.chat.viewmodel.ChatEvent
import com.live.darling.design.emoji.PlayEmojiType

class DiceClickHandler(private val receiver: RoomMoreFragment) : () -> Unit {
    override fun invoke() {
        val roomInfo = receiver.getRoomInfo()
        // Without room info the id is empty, yet the report is still sent.
        val roomId = roomInfo?.roomId?.toString() ?: ""

        // Statistic report
        val request = AppUtils.prepareRequest(
            "action:room_dice_click,room_id:",
            roomId,
            AppLogger,
            "StatisticUtil",
            "room_dice_click"
        )
        request.add("room_id", roomId)
        request.priority = 0
        request.send()

        val type = PlayEmojiType.Dice
        // The dice result is generated locally before sending, then the sheet closes.
        val detail = LocalPlayCyteTra.create(type, type.generateResult())
        receiver.publicMsgViewModel.value.dispatchEvent(ChatEvent.SendEmoji(detail))
        receiver.dismissWithAnimation()
    }
}
