/*
 * Wraps a message in a composable MessageBubble that uses BubbleContents.defaultHeaderContent as
 * its content.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import com.live.darling.libs.im.core.model.IMMessage

internal fun messageHeaderDefaultLambda(message: IMMessage): @Composable () -> Unit = {
    MessageBubble(o0_2.n2(message), BubbleContents.defaultHeaderContent)
}
