/*
 * Declares three events, each carrying one value: a selected item index, typed text, or
 * introduction text. Their only shared type is MeEvent, which extends ViewEvent.
 */
package com.dalrarel.live.app.viewmodel.me;

import app.base2.ViewEvent;

/**
 * 我的模块事件
 */
public abstract class MeEvent extends ViewEvent {

    public static final class ItemSelectedEvent extends MeEvent {
        public final int index;

        public ItemSelectedEvent(int index) {
            this.index = index;
        }
    }

    public static final class TextInputEvent extends MeEvent {
        public final String text;

        public TextInputEvent(String text) {
            this.text = text;
        }
    }

    public static final class IntroduceEvent extends MeEvent {

        public final String text;

        public IntroduceEvent(String text) {
            this.text = text;
        }
    }
}
