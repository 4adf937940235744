/*
 * Call status view state base with a nested idle variant, CallStatusIdle, reached through a shared
 * singleton.
 */
package app.call.coroutine;

import app.base2.BaseViewState;

public abstract class CallStatus extends BaseViewState {

    public static final class CallStatusIdle extends CallStatus {

        public static final CallStatusIdle INSTANCE = new CallStatusIdle();
    }
}
