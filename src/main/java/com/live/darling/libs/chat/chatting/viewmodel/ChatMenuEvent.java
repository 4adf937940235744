/*
 * Defines the events a chat menu can raise: start up, load more, or act on one chosen message.
 */
package com.live.darling.libs.chat.chatting.viewmodel;

import app.base2.ViewEvent;

import com.live.darling.libs.im.core.model.IMMessage;

public abstract class ChatMenuEvent extends ViewEvent {
    /**
     * Initialize and LoadMore carry no data, so each offers one shared instance.
     */
    public static final class Initialize extends ChatMenuEvent {
        public static final Initialize instance = new Initialize();
    }

    public static final class LoadMore extends ChatMenuEvent {
        public static final LoadMore instance = new LoadMore();
    }

    public static final class MessageAction extends ChatMenuEvent {
        public final IMMessage message;

        public MessageAction(IMMessage message) {
            this.message = message;
        }
    }
}
