/*
 * Shows a video message thumbnail inside GiftCountRow, which gets the video's incomeCoins and the
 * result of o0_2.n2 for the message.
 */
package chat.message.ui

import agency.recharge.ui.VideoMessageThumbnail as VideoMessageView
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import chat.message.ui.GiftCountRow as IncomeCoinsMessage
import com.live.darling.data.model.im.GeneralMessageContent
import com.live.darling.data.model.im.VideoMessageContent
import com.live.darling.libs.im.core.model.IMMessage

internal fun videoMessageContainer(
    content: GeneralMessageContent,
    message: IMMessage,
): @Composable () -> Unit = {
    IncomeCoinsMessage((content as VideoMessageContent).incomeCoins, o0_2.n2(message)) {
        // This runs only after the outer cast has succeeded, so this cast cannot throw.
        VideoMessageView(content as VideoMessageContent)
    }
}
