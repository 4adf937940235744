/*
 * Base for chat gift view events, with one shared Idle instance.
 */
package app.chat3;

import app.base2.ViewEvent;

public abstract class ChatGiftState extends ViewEvent {
    public static final class Idle extends ChatGiftState {
        public static final Idle INSTANCE = new Idle();
    }
}
