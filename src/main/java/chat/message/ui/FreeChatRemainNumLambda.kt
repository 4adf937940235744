/*
 * Shows the remaining free chat count as a ReceiverMessageTip whose click reports the sender's id.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import chat.message.ui.ReceiverMessageTip as FreeChatRemainTip
import androidx.compose.ui.platform.LocalContext
import com.live.darling.R
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.UserFreeChatRemainNumMessageContent
import com.live.darling.libs.im.core.model.IMMessage

/**
 * remainChatNum fills the format argument of R.string.ye; LocalContext can only be read during
 * composition, so it is read inside the lambda.
 */
internal fun freeChatRemainNumLambda(
    content: ChatMessageContent,
    onUserClick: (Long) -> Unit,
    message: IMMessage,
): @Composable () -> Unit = {
    FreeChatRemainTip(
        LocalContext.current.getString(
            R.string.ye,
            (content as UserFreeChatRemainNumMessageContent).remainChatNum,
        ),
        onUserClick,
        message.senderUserId.toLong(),
    )
}
