/*
 * Returns a ColumnScope composable that shows a gift message through GiftMessageBubble and passes
 * the click handler on unchanged.
 */
package chat.message.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import chat.message.ui.GiftMessageBubble as GiftMessage
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.libs.im.core.model.IMMessage

/**
 * The second argument is the result of o0_2.n2 for this message; content that is not a gift fails
 * the cast.
 */
internal fun giftMessageLambda(
    content: ChatMessageContent,
    message: IMMessage,
    onClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    GiftMessage(content as GiftMessageContent, o0_2.n2(message), onClick)
}
