/*
 * Wraps a message's content in bubbleBackground, chosen by o0_2.n2 of the message, and draws match
 * content inside it.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.MatchMessageContent
import com.live.darling.libs.im.core.model.IMMessage

@Composable
fun MessageBodyLambda(
    message: IMMessage,
    content: ChatMessageContent
) {
    val isSelf = o0_2.n2(message)

    bubbleBackground(isSelf) {
        // Any other content type draws nothing inside the bubble.
        when (content) {
            is MatchMessageContent -> {
                RenderMatchMessage(content)
            }
        }
    }
}
