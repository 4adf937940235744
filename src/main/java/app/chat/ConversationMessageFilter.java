/*
 * Message listener that starts a conversation sync for each incoming message whose conversation
 * type is in the configured array; signals are ignored.
 */
package app.chat;

import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessage;
import app.im.listener.MessageListener;

public final class ConversationMessageFilter implements MessageListener {

    public final ConversationType[] types;

    public ConversationMessageFilter(ConversationType[] types) {
        this.types = types;
    }

    @Override
    public final void onMessage(IMMessage message) {
        ConversationType type = message.getConversationType();
        // Membership is tested with equals over the array, so an empty array never triggers a
        // sync.
        if (kotlin.collections.ArraysKt.contains(this.types, type)) {
            ImConversations.INSTANCE.launchConversationSync(type);
        }
    }

    @Override
    public final void onSignal(IMMessage message) {
    }
}
