/*
 * Injects a ChatActivityBase the first time its context becomes available. The injected flag is
 * set before the injection call, so later context callbacks skip it.
 */
package app.chatlist;

import com.live.darling.libs.chat.ui.ChatActivity;

public final class ChatActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ChatActivityBase host;

    public ChatActivityInjectListener(ChatActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChatActivityBase base = host;
        if (!base.injected) {
            base.injected = true;
            // The component from ChatActivityBase.generatedComponent must implement
            // ChatActivityInjector, or this cast throws.
            ChatActivityInjector injector = (ChatActivityInjector) base.generatedComponent();
            // This cast throws ClassCastException if the host is not a ChatActivity.
            ChatActivity activity = (ChatActivity) base;
            injector.injectChatActivity();
        }
    }
}
