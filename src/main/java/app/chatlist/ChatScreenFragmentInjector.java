package app.chatlist;

/** Injection entry point for ChatListFragment. */
public interface ChatScreenFragmentInjector {

    /**
     * ChatScreenFragmentBase casts P() to this type on attach.
     */
    void injectChatScreenFragment();
}
