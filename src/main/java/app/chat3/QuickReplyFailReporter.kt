/*
 * A failure callback that ignores the IMMessage and IMError it is given and reports the
 * quick-reply send as "fail", with the target id and content id.
 */
package app.chat3

import androidx.compose.material3.o0_2
import com.live.darling.data.model.im.ChatQuickReplyContent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

class QuickReplyFailReporter(private val sendViewModel: MessageSendViewModel, private val content: ChatQuickReplyContent) :
    Function2<IMMessage, IMError, Unit> {
    override fun invoke(p1: IMMessage, p2: IMError) {
        o0_2.reportQuickMessageSend(sendViewModel.getTargetId(), content.id.toString(), "fail")
    }

}
