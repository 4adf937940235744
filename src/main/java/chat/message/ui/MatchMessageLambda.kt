/*
 * Composable callable that renders a match message's text in a text bubble.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.MatchMessageContent

class MatchMessageLambda(val content: ChatMessageContent) {
    @Composable
    operator fun invoke() {
        // Throws ClassCastException if the content is any other message type.
        TextBubble((content as MatchMessageContent).text)
    }
}
