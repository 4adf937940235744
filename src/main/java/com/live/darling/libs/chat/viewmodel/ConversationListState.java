/*
 * Defines the two outcomes of loading conversations: a list of ConversationInfo, or the shared
 * Empty instance when there is nothing to show.
 */
package com.live.darling.libs.chat.viewmodel;

import java.util.List;

import app.base2.ViewEvent;

public abstract class ConversationListState extends ViewEvent {
    public static final class Loaded extends ConversationListState {
        public final List<ConversationInfo> conversations;

        public Loaded(List<ConversationInfo> conversations) {
            this.conversations = conversations;
        }
    }

    public static final class Empty extends ConversationListState {
        public static final Empty instance = new Empty();
    }
}
