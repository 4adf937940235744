/*
 * Handles the result of clearing a conversation's unread state. A failure goes to the error
 * listener held in the owning manager's cache slot. A success is logged and announced to every
 * read listener of that manager.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.ConversationType;

import io.rong.imlib.RongIMClient;

import java.util.Iterator;

import app.im.listener.ConversationReadListener;
import app.im.listener.UnreadErrorListener;
import app.im.mapping.ImErrorMapper;
import app.logging.AppLogger;

public final class ClearUnreadCallback extends RongIMClient.ResultCallback<Boolean> {
    public final ConversationType $conversationType;
    public final String $targetId;
    public final ConversationUnreadManager this$0;

    public ClearUnreadCallback(String targetId, ConversationUnreadManager conversationUnreadManager, ConversationType conversationType) {
        this.$targetId = targetId;
        this.this$0 = conversationUnreadManager;
        this.$conversationType = conversationType;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        UnreadErrorListener listener = (UnreadErrorListener) this.this$0.cache.value;
        // When the slot holds no listener, the error is dropped with no other report.
        if (listener != null) {
            listener.onError(this.$conversationType, this.$targetId, ImErrorMapper.toImError(errorCode));
        }
    }

    @Override
    public final void onSuccess(Boolean bool) {
        AppLogger.instance.log("RongIM", "clearMessagesUnreadStatus " + bool + " " + this.$targetId);
        // Listeners learn only the conversation type, not the target id. They are notified
        // whatever Boolean the SDK returned, including false.
        Iterator it = this.this$0.listeners.iterator();
        while (it.hasNext()) {
            ((ConversationReadListener) it.next()).onConversationRead(this.$conversationType);
        }
    }
}
