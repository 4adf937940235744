/*
 * Dialog view states: the shared Empty.EMPTY instance, or WithText holding a string; the int
 * passed to the base constructor is ignored.
 */
package com.live.darling.design.dialog;

import app.base2.BaseViewState;

public abstract class DialogState extends BaseViewState {

    public static final class Empty extends DialogState {
        public static final Empty EMPTY = new Empty();

        public Empty() {
            super(0);
        }
    }

    public static final class WithText extends DialogState {

        public final String text;

        public WithText(String str) {
            super(0);
            this.text = str;
        }
    }

    public DialogState(int i) {
    }
}
