/*
 * Defines UI events for a chat screen: show a given message, or show a fragment through a supplied
 * FragmentManager.
 */
package com.live.darling.libs.chat.chatting.viewmodel;

import androidx.fragment.app.FragmentManager;

import app.base2.ViewEvent;

import com.live.darling.libs.im.core.model.IMMessage;

public abstract class ChatUiEvent extends ViewEvent {
    public static final class ShowMessage extends ChatUiEvent {
        public final IMMessage message;

        public ShowMessage(IMMessage message) {
            this.message = message;
        }
    }

    public static final class ShowFragment extends ChatUiEvent {
        public final FragmentManager fragmentManager;

        /**
         * Carried with the FragmentManager so the receiver can decide whether the shown fragment
         * may be cancelled; this class only stores the flag.
         */
        public final boolean cancelable;

        public ShowFragment(FragmentManager fragmentManager, boolean cancelable) {
            this.fragmentManager = fragmentManager;
            this.cancelable = cancelable;
        }
    }
}
