/*
 * When invoked, forwards the content's giftInfo, which may be null, and its quantity to
 * onGiftClick.
 */
package chat.message.ui

import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.revenue.GiftInfo

class AskGiftItemClickAction(
    private val onGiftClick: (GiftInfo?, Int) -> Unit,
    private val content: AskGiftMessageContent
) : () -> Unit {
    override fun invoke() {
        onGiftClick(content.giftInfo, content.quantity)
    }
}
