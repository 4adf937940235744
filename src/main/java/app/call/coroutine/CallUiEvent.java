/*
 * Call UI event base with one nested subclass, CallUiEventInstance, reached through its shared
 * INSTANCE singleton.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class CallUiEvent extends ViewEvent {

    public static final class CallUiEventInstance extends CallUiEvent {

        public static final CallUiEventInstance INSTANCE = new CallUiEventInstance();
    }
}
