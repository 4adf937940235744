/*
 * View state base with two nested variants. CallFlagChanged carries a boolean flag and
 * CallIdChanged carries a long call id, and each value is set once at construction.
 */
package app.call.coroutine;

import app.base2.BaseViewState;

public abstract class CallVisibilityState extends BaseViewState {

    public static final class CallFlagChanged extends CallVisibilityState {
        public final boolean flag;

        public CallFlagChanged(boolean z) {
            this.flag = z;
        }
    }

    public static final class CallIdChanged extends CallVisibilityState {
        public final long callId;

        public CallIdChanged(long j) {
            this.callId = j;
        }
    }
}
