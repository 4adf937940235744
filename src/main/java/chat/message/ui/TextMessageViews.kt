/*
 * Renders plain chat text, taking its color from an optional bubble style provided through
 * ChatMessageDefaults.nullValueState.
 */
package chat.message.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.im.TextMessageContent

@Composable
fun TextMessage(content: TextMessageContent) {
    TextBubble(content.text)
}

@Composable
fun TextBubble(text: String) {
    val messageBubble = ChatMessageDefaults.nullValueState.current
    // If the provided bubble or its textColor is null, the text falls back to R.color.qx.
    // Otherwise the stored color value is wrapped in a Compose Color.
    Text(
        text = text,
        color = messageBubble?.textColor?.let { Color(it.value) } ?: colorResource(id = R.color.qx),
        fontSize = 14.sp,
        lineHeight = 18.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
    )
}
