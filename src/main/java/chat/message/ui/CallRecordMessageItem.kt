/*
 * Places a call record inside bubbleBackground, with isSelf taken from o0_2.n2(message) and the
 * body drawn by CallRecordContentRenderer.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

class CallRecordMessageItem(
    private val content: ChatMessageContent,
    private val message: IMMessage
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The renderer is rebuilt each time the content lambda runs and receives that lambda's
        // receiver as its scope.
        bubbleBackground(
            isSelf = o0_2.n2(message),
            content = { CallRecordContentRenderer(content)(this) }
        )
    }
}
