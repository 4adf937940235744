/*
 * Preview that shows an ask-gift message built from a default gift info, laid out as sent by the
 * current user.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.revenue.GiftInfo

@Composable
fun AskGiftPreview() {
    val giftInfo = GiftInfo()
    AskGiftMessageViews.showAskGiftMessage(
        content = AskGiftMessageContent(giftInfo),
        isSelf = true
    )
}
