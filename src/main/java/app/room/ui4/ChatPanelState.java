/*
 * Set of chat-panel view states: the shared IdleState singleton, and MessageState, which carries
 * one message string. The int passed to the base constructor is ignored, and both subclasses pass
 * 0.
 */
package app.room.ui4;

import app.base2.BaseViewState;

public abstract class ChatPanelState extends BaseViewState {

    public static final class IdleState extends ChatPanelState {
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(0);
        }
    }

    public static final class MessageState extends ChatPanelState {
        public final String message;

        public MessageState(String message) {
            super(0);
            this.message = message;
        }
    }

    public ChatPanelState(int i) {
    }
}
