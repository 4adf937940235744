package app.chat;

import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessage;
import kotlin.collections.k_2;
import app.im.listener.MessageListener;

public final class ConversationMessageFilter implements MessageListener {

    public final ConversationType[] types;

    public ConversationMessageFilter(ConversationType[] types) {
        this.types = types;
    }

    @Override
    public final void onMessageReceived(IMMessage message) {
        ConversationType type = message.getConversationType();
        if (k_2.M(type, this.types)) {
            ImConversations.launchConversationSync(type);
        }
    }

    @Override
    public final void onMessageSent(IMMessage message) {
    }
}
