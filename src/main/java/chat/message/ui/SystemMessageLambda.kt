/*
 * Renders system message content through SystemMessage and passes onClick on; the content must be
 * SystemMessageContent, or the cast throws.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.SystemMessageContent
import com.live.darling.libs.im.core.model.IMMessageContent

internal fun systemMessageLambda(
    content: IMMessageContent,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    SystemMessage(content as SystemMessageContent, onClick)
}
