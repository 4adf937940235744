/*
 * Lays out an ask-gift action message as a column: a bubble whose body is an
 * ActionMessageRenderer, followed by a small caption when o0_2.n2(message) is false.
 */
package chat.message.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import app.blur.heightSpacer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

class AskGiftActionContent(
    private val content: ChatMessageContent,
    private val message: IMMessage,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // o0_2.n2(message) is evaluated here for isSelf and again below for the caption.
            // onClick reaches the bubble only through ActionMessageRenderer.
            bubbleBackground(
                isSelf = o0_2.n2(message),
                content = ActionMessageRenderer(content, message, onClick)
            )
            // When o0_2.n2(message) is true, the column holds only the bubble. Otherwise an 8-unit
            // gap and a 12sp caption in R.color.vy follow it.
            if (!o0_2.n2(message)) {
                heightSpacer(8)
                Text(
                    text = stringResource(R.string.yd),
                    color = colorResource(R.color.vy),
                    fontSize = 12.sp,
                    lineHeight = 14.sp
                )
            }
        }
    }
}
