/*
 * Two call outcomes as ViewEvent subclasses: CallResultNone is used through a shared singleton,
 * and CallResultOk is created with its default constructor.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class CallResult extends ViewEvent {

    public static final class CallResultNone extends CallResult {

        public static final CallResultNone INSTANCE = new CallResultNone();
    }

    public static final class CallResultOk extends CallResult {
    }
}
