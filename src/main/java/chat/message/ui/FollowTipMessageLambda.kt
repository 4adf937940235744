/*
 * Shows a follow-tip message through FollowTip.
 */
package chat.message.ui

import agency.recharge.ui.FollowTip
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatFollowTipContent
import com.live.darling.data.model.im.ChatMessageContent

/**
 * The content must be a ChatFollowTipContent, or the cast throws during composition.
 */
internal fun followTipMessageLambda(content: ChatMessageContent): @Composable () -> Unit = {
    FollowTip(content as ChatFollowTipContent)
}
