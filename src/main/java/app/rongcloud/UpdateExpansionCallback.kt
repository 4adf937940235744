/*
 * Completion callback for an expansion update on one message. On success it builds a copy of the
 * IMMessage whose content and expansion both reflect the new map, and passes it to the optional
 * callback. On failure errorCallback gets the unchanged message and the mapped error. Both
 * outcomes are logged with messageId.
 */
package app.rongcloud

import com.live.darling.libs.im.core.model.IMMessage

import app.im.mapping.ImErrorMapper
import im.status.IMError

import io.rong.imlib.RongIMClient

import java.util.HashMap

class UpdateExpansionCallback(
        private val owner: RongCloudMessageImpl,
        private val message: IMMessage,
        private val expansion: HashMap<String, String>,
        private val callback: ((IMMessage) -> Unit)?,
        private val messageId: String,
        private val errorCallback: ((IMMessage, IMError) -> Unit)?
) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        // The original message is not modified. The copy's expansion field becomes exactly the map
        // given here, replacing whatever the original carried.
        val updated =
                message.copy(
                        content = owner.converterLazy
                                .withExpansions(message.content, expansion),
                        expansion = expansion
                )
        callback?.invoke(updated)
        RongCloudMessageImpl.getLogger()
                .i(owner.tag, "updateMessageExpansions success, messageId=$messageId, expansion=$expansion")
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
        errorCallback?.invoke(message, ImErrorMapper.toImError(code))
        RongCloudMessageImpl.getLogger()
                .e(owner.tag, "updateMessageExpansions error, messageId=$messageId, expansion=$expansion")
    }
}
