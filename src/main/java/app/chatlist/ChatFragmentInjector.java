package app.chatlist;

/** Injection entry point for ChatRoomFragment. */
public interface ChatFragmentInjector {

    /**
     * ChatFragmentBase casts P() to this type on attach.
     */
    void injectChatFragment();
}
