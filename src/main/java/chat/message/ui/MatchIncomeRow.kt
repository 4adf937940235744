/*
 * Shows a match message's income coin count in a centred GiftCountRow, with the match body as the
 * row's content.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.MatchMessageContent
import com.live.darling.libs.im.core.model.IMMessage

@Composable
fun MatchIncomeRow(content: ChatMessageContent, message: IMMessage) {
    // The unchecked cast throws ClassCastException for any content that is not
    // MatchMessageContent.
    GiftCountRow(
        giftCount = (content as MatchMessageContent).incomeCoins,
        isImageMessage = androidx.compose.material3.o0_2.n2(message),
        alignment = Alignment.CenterHorizontally,
    ) {
        MatchMessageBody(content)
    }
}
