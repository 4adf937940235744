package app.chatlist;

import com.live.darling.libs.chat.ui.ChatActivity;

public final class ChatActivityInjectListener implements j.b_2 {

    public final ChatActivityBase host;

    public ChatActivityInjectListener(ChatActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        ChatActivityBase base = host;
        // The flag makes injection run at most once, even if a() fires again.
        if (!base.injected) {
            base.injected = true;
            ChatActivityInjector injector = (ChatActivityInjector) base.P();
            // The cast throws unless the host is a ChatActivity. The variable is unused.
            ChatActivity activity = (ChatActivity) base;
            injector.injectChatActivity();
        }
    }
}
