/*
 * Shows an image message inside GiftCountRow, which receives the image's incomeCoins and the
 * result of o0_2.n2 for the message.
 */
package chat.message.ui

import agency.recharge.ui.ImageMessage
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import chat.message.ui.GiftCountRow as IncomeCoinsMessage
import com.live.darling.data.model.im.GeneralMessageContent
import com.live.darling.data.model.im.ImageMessageContent
import com.live.darling.libs.im.core.model.IMMessage

internal fun imageMessageContainer(
    content: GeneralMessageContent,
    message: IMMessage,
): @Composable () -> Unit = {
    IncomeCoinsMessage((content as ImageMessageContent).incomeCoins, o0_2.n2(message)) {
        // The cast above has already fixed the type, so this one cannot fail.
        ImageMessage(content as ImageMessageContent)
    }
}
