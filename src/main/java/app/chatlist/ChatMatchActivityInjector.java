package app.chatlist;

/** Injection entry point for ChatMatchActivity. */
public interface ChatMatchActivityInjector {

    /**
     * ChatMatchActivityInjectListener casts P() to this type, so P() must return one.
     */
    void injectChatMatchActivity();
}
