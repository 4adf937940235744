/*
 * Wraps message content in a bubble: either a fixed white rounded box, or a surface that uses the
 * sender's custom bubble from composition locals.
 */
package chat.message.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.MessageBubble as MessageBubbleSurface
import com.live.darling.R

@Composable
fun bubbleScaffold(content: @Composable BoxScope.() -> Unit) {
    // Clip comes before background so the white fill gets rounded corners; padding comes last,
    // insetting content 10dp within the white area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(10.dp)
    ) {
        content()
    }
}

@Composable
fun bubbleBackground(isSelf: Boolean, content: @Composable BoxScope.() -> Unit) {
    // This is the chatBubble that renderMessage provides, null when the sender info or its
    // privilege is null.
    val bubble = ChatMessageDefaults.nullValueState.current
    // Own messages and received messages use different default bubble drawables.
    MessageBubbleSurface(
        bubble = bubble,
        placeholder = if (isSelf) R.drawable.zo else R.drawable.hl,
        content = content,
    )
}
