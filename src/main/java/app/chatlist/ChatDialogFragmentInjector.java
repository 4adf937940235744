package app.chatlist;

/** Injection entry point for ChatDialogFragment. */
public interface ChatDialogFragmentInjector {

    /**
     * ChatDialogFragmentBase casts P() to this type on attach.
     */
    void injectChatDialogFragment();
}
