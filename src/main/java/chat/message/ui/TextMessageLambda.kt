/*
 * Shows a text message on a bubble background, wrapped by GiftCountRow with the text's
 * incomeCoins.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import chat.message.ui.GiftCountRow as IncomeCoinsMessage
import com.live.darling.data.model.im.GeneralMessageContent
import com.live.darling.data.model.im.TextMessageContent
import com.live.darling.libs.im.core.model.IMMessage

internal fun textMessageLambda(
    content: GeneralMessageContent,
    message: IMMessage,
): @Composable () -> Unit = {
    IncomeCoinsMessage((content as TextMessageContent).incomeCoins, o0_2.n2(message)) {
        // The cast above smart-casts content to TextMessageContent, so TextMessage takes it
        // directly.
        bubbleBackground(o0_2.n2(message)) { TextMessage(content) }
    }
}
