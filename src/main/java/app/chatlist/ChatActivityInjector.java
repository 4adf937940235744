package app.chatlist;

/** Injection entry point for ChatActivity. */
public interface ChatActivityInjector {

    /**
     * ChatActivityInjectListener casts P() to this type, so P() must return one.
     */
    void injectChatActivity();
}
