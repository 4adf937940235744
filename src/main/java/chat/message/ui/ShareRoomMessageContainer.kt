/*
 * Shows a share-room message card inside the bubbleScaffold frame.
 */
package chat.message.ui

import agency.recharge.ui.ShareRoomMessageCard as ShareRoomMessageView
import chat.message.ui.bubbleScaffold as MessageCard
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.ShareRoomMessageContent

internal fun shareRoomMessageContainer(content: ChatMessageContent): @Composable () -> Unit = {
    MessageCard {
        // Content that is not ShareRoomMessageContent throws here when the card is composed.
        ShareRoomMessageView(content as ShareRoomMessageContent)
    }
}
