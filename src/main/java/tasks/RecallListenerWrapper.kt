package tasks

import app.im.listener.MessageBlockListener
import app.im.mapping.ImMessageMapper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/** Hands a message the sender recalled to the app's listener. [kind] is the merged-lambda index its caller passes. */
class RecallListenerWrapper(private val listener: MessageBlockListener, private val kind: Int) :
    RongIMClient.OnRecallMessageListener {
    override fun onMessageRecalled(message: Message, recallNotification: MessageContent): Boolean {
        listener.onMessageRecalled(ImMessageMapper.toImMessage(message, null))
        return true
    }
}
