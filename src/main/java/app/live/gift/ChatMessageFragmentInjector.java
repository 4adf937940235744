/*
 * Injection entry point that the chat message Hilt component must implement.
 */
package app.live.gift;

public interface ChatMessageFragmentInjector {
    void injectChatMessageFragment();
}
