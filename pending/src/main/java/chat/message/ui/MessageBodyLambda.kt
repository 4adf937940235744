package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.MatchMessageContent
import com.live.darling.libs.im.core.model.IMMessage

@Composable
fun MessageBodyLambda(
    message: IMMessage,
    content: ChatMessageContent
) {
    val isLeft = !message.isMine

    bubbleBackground(isLeft) {
        // The when has no else branch, so only MatchMessageContent draws anything inside the
        // bubble.
        when (content) {
            is MatchMessageContent -> {
                RenderMatchMessage(content)
            }
        }
    }
}
