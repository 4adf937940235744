/*
 * Draws a gift message as GiftClaimButton, passing onClick as its claim callback.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.GiftMessageContent

@Composable
fun GiftMessageBody(content: GiftMessageContent, onClick: () -> Unit) {
    GiftClaimButton(content = content, onClaim = onClick)
}
