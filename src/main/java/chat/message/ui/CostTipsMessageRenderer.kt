/*
 * Shows a cost tip as a DEFAULT system message whose text is R.string.b55 formatted with the
 * content's coins value; a click runs onClick.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.live.darling.R
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.NewChatCostTipsMessageContent
import com.live.darling.data.model.im.SystemMessageType

class CostTipsMessageRenderer(
    private val content: ChatMessageContent,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast requires a NewChatCostTipsMessageContent; any other content throws
        // ClassCastException before the message is drawn.
        SystemMessageBody(
            stringResource(
                R.string.b55,
                (content as NewChatCostTipsMessageContent).coins
            ),
            SystemMessageType.DEFAULT,
            onClick
        )
    }
}
