/*
 * Read listener that starts a conversation sync for every conversation type reported as read, with
 * no filtering, unlike ConversationMessageFilter.
 */
package app.chat;

import com.live.darling.libs.im.core.model.ConversationType;
import app.im.listener.ConversationReadListener;

public final class ConversationTypeClearer implements ConversationReadListener {

    public ConversationTypeClearer() {
    }

    @Override
    public final void onConversationRead(ConversationType conversationType) {
        ImConversations.INSTANCE.launchConversationSync(conversationType);
    }
}
