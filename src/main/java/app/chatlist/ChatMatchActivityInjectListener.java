/*
 * Injects a ChatMatchActivityBase when its context first becomes available. The flag is flipped
 * before the injector is called, so repeated context callbacks do nothing.
 */
package app.chatlist;

import com.live.darling.libs.chat.ui.ChatMatchActivity;

public final class ChatMatchActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ChatMatchActivityBase host;

    public ChatMatchActivityInjectListener(ChatMatchActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChatMatchActivityBase base = host;
        if (!base.injected) {
            base.injected = true;
            // ChatMatchActivityBase.generatedComponent must return a ChatMatchActivityInjector,
            // otherwise this cast throws.
            ChatMatchActivityInjector injector = (ChatMatchActivityInjector) base.generatedComponent();
            // This cast throws ClassCastException when the host is not a ChatMatchActivity.
            ChatMatchActivity activity = (ChatMatchActivity) base;
            injector.injectChatMatchActivity();
        }
    }
}
