package chat.message.ui

import androidx.compose.runtime.Composable
import bubble.BubbleContentScope
import com.live.darling.data.model.im.CallRecordMessageContent
import com.live.darling.data.model.im.ChatMessageContent

/**
 * Throws ClassCastException unless content is CallRecordMessageContent. The scope argument is
 * unused.
 */
class CallRecordContentRenderer(
    private val content: ChatMessageContent
) : @Composable BubbleContentScope.() -> Unit {
    @Composable
    override fun invoke(scope: BubbleContentScope) {
        CallRecordMessageViews.CallRecordMessage(
            content = content as CallRecordMessageContent
        )
    }
}
