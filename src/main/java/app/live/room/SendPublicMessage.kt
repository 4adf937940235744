/*
 * Sends a user text message to a room's public chat and records a statistic event when the send
 * succeeds. The text becomes a single text section, and an empty string builds no sections, so the
 * method returns before any network call. After the success branch, the result goes to z3 with a
 * tag and then to A3 with a callback that picks error text by response code.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.room.Message
import com.live.darling.data.model.room.MessageStrategyType
import com.live.darling.data.model.room.MsgType
import com.live.darling.data.model.room.SectionType
import com.live.darling.data.model.room.TextSection
import com.live.darling.data.model.user.BizUserInfo
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2

class SendPublicMessage(
    private val text: String,
    private val viewModel: PublicMsgViewModel,
    private val roomId: Long,
    private val userInfo: BizUserInfo
) {
    suspend operator fun invoke() {
        val types = mutableListOf<SectionType>()
        val textSections = mutableListOf<TextSection>()
        if (text.isNotEmpty()) {
            types.add(SectionType.SECTION_TYPE_TEXT)
            textSections.add(TextSection(text))
        }
        // Only a text section can be added above, so this check is true exactly when the text is
        // empty.
        if (types.isEmpty()) {
            return
        }
        val message = Message(
            fromUser = userInfo,
            msgType = MsgType.MSG_TYPE_USER_TEXT,
            strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ONYL,
            types = types,
            texts = textSections
        )
        val result = viewModel.roomMessageApi.sendMessage(roomId,message)
        (result as? SuccessResponseResult)?.let { successResult ->
            val text = successResult.value
            val roomIdStr = roomId.toString()
            val logger = AppLogger.instance
            val event = j0_2.g(
                logger, "StatisticUtil", "action:room_message_send,room_id:$roomIdStr", "room_message_send"
            )
            event.put("room_id", roomIdStr)
            event.priority = 0
            event.send()
            logger.d("PublicMessageViewModel", "send public message success: $text")
        }
        result.z3("PublicMessageViewModel")
        // Code 30000 gets a dedicated error text
        result.A3({ _, code ->
            if (code == SpecialNetCode.USER_BLACK_WORD) {
                viewModel.context.getString(R.string.se)
            }
            else {
                ""
            }
        })
    }
}
