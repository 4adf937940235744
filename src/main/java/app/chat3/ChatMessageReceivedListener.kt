/*
 * Handles incoming IM messages, but only those whose target id and conversation type match the
 * view model's open conversation. Each matching message is logged, and then clearConversation is
 * called on the view model's source, cast to RongImClient. Gift messages stop there. Agency
 * recharge payment info messages also send a statistics event before the message is inserted into
 * the list. onSignal does nothing.
 */
package app.chat3

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import app.rongcloud.RongImClient
import com.live.darling.data.model.im.AgencyRechargePaymentInfoContent
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import app.im.listener.MessageListener

class ChatMessageReceivedListener(private val viewModel: ChatMessageViewModel) :
    MessageListener {

    override fun onSignal(message: IMMessage) {

    }

    override fun onMessage(message: IMMessage) {
        if (message.targetId == viewModel.targetId && message.conversationType == viewModel.conversationType) {
            val logger = AppLogger.instance
            logger.log("ChatViewModel", "onReceivedMessage: message = $message")
            (viewModel.source as RongImClient).clearConversation(viewModel.conversationType, viewModel.targetId)
            val content = message.content
            // Returning here comes after clearConversation, so gift messages are never inserted
            // into the list.
            if (content is GiftMessageContent) {
                return
            }
            if (content is AgencyRechargePaymentInfoContent) {
                val agencyUid = content.agencyUid.toString()
                // A null payment type gives an empty payment method, which is then sent as is.
                val paymentMethod = content.type?.name ?: ""
                val agencyUid2 = viewModel.targetId
                // 代理支付方式消息发送统计
                val statisticEvent = j0_2.g(
                    logger, "StatisticUtil",
                    "action:coin_agency_payment_method_message_send,payment_agency_uid:$agencyUid,payment_method:$paymentMethod,agency_uid:$agencyUid2",
                    "coin_agency_payment_method_message_send"
                )
                // The same three values already appear in the action string above and are also put
                // as separate fields.
                statisticEvent.put("payment_agency_uid", agencyUid)
                statisticEvent.put("payment_method", paymentMethod)
                statisticEvent.put("agency_uid", agencyUid2)
                statisticEvent.priority = 0
                statisticEvent.send()
            }

            ChatMessageViewModel.insertMessageToList(viewModel, message)
        }
    }
}
