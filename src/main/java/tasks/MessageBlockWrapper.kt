package tasks

import app.rongcloud.RongCloudMessageImpl
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/** The SDK blocked a sent message: the stored copy is fetched and marked FAILED (SentStatusCallback). [kind] is the merged-lambda index its caller passes. */
class MessageBlockWrapper(private val manager: RongCloudMessageImpl, private val kind: Int) :
    IRongCoreListener.MessageBlockListener {
    override fun onMessageBlock(message: Message) {
        val client = RongIMClient.getInstance()
        client.getMessage(message.messageId, RongCloudMessageImpl.SentStatusCallback(manager, client))
    }
}
