/*
 * Sends a user emoji message to a room's public chat and records when emojis of certain kinds were
 * last sent. The message carries the sender and three section lists; the emoji itself is not put
 * into the message, only used to pick which timestamp to update. Timestamps use the
 * elapsed-realtime clock and are written only after a successful send, into the shared
 * LastPublicMsgSendTimes state.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.DynamicSection
import com.live.darling.data.model.room.Message
import com.live.darling.data.model.room.MessageStrategyType
import com.live.darling.data.model.room.MsgType
import com.live.darling.data.model.room.PlaySection
import com.live.darling.data.model.room.SectionType
import com.live.darling.data.model.user.BizUserInfo
import cytetra.DynamicEmojiDetail
import cytetra.EmojiDetail
import cytetra.LocalPlayEmojiDetail
import app.chat4.LastPublicMsgSendTimes
import android.os.SystemClock
import java.util.ArrayList

internal suspend fun PublicMsgViewModel.sendUserEmoji(
    roomId: Long,
    user: BizUserInfo,
    operatorInfoList: ArrayList<SectionType>,
    giftInfoList: ArrayList<DynamicSection>,
    seatInfoList: ArrayList<PlaySection>,
    emoji: EmojiDetail,
    state: LastPublicMsgSendTimes
) {
    val messageInfo = Message(
        fromUser = user,
        msgType = MsgType.MSG_TYPE_USER_EMOJI,
        strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ONYL,
        types = operatorInfoList,
        dynamics = giftInfoList,
        plays = seatInfoList
    )
    val result = roomMessageApi.sendMessage(roomId, messageInfo)
    when (result) {
        is SuccessResponseResult -> {
            result.value
            // Remember when an emoji was last sent
            when (emoji) {
                is DynamicEmojiDetail -> {
                    // elapsedRealtime counts from boot, so intervals stay correct if the wall
                    // clock changes.
                    state.lastDynamicEmojiSendTime = SystemClock.elapsedRealtime()
                }

                is LocalPlayEmojiDetail -> {
                    state.lastPlayEmojiSendTime = SystemClock.elapsedRealtime()
                }
            }
        }
        else -> {}
    }
    result.A3()
}
