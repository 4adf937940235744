package agency.recharge.ui

import androidx.compose.runtime.Composable
import chat.message.ui.TextBubble
import com.live.darling.data.model.im.AgencyRechargeReplyContent

/**
 * The user's answer to an agency recharge option, in the sender's bubble: the chosen country,
 * else the payment type, else the coin package (the order of the chat list's summary of it).
 */
@Composable
fun ReplyContent(content: AgencyRechargeReplyContent) {
    val text = content.country?.abbreviation ?: content.payment?.name ?: content.recharge?.coins?.toString() ?: return
    TextBubble(text)
}
