/*
 * Defines chat view events: Idle, Loading, Retry, Finish and Refresh carry no data and each offers
 * one shared instance, while ShowText carries a string to display.
 */
package com.live.darling.libs.chat.viewmodel;

import app.base2.ViewEvent;

public abstract class ChatStateEvent extends ViewEvent {
    public static final class Idle extends ChatStateEvent {
        public static final Idle instance = new Idle();
    }

    /**
     * ShowText is the only event with a payload, so it is created per use rather than shared.
     */
    public static final class ShowText extends ChatStateEvent {
        public final String text;

        public ShowText(String text) {
            this.text = text;
        }
    }

    public static final class Loading extends ChatStateEvent {
        public static final Loading instance = new Loading();
    }

    public static final class Retry extends ChatStateEvent {
        public static final Retry instance = new Retry();
    }

    public static final class Finish extends ChatStateEvent {
        public static final Finish instance = new Finish();
    }

    public static final class Refresh extends ChatStateEvent {
        public static final Refresh instance = new Refresh();
    }
}
