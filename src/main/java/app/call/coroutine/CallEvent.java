/*
 * Common abstract base for the call events here; it adds nothing to ViewEvent.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class CallEvent extends ViewEvent {
}
