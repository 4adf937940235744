/*
 * Stateless call event, used through its shared INSTANCE singleton.
 */
package app.call.coroutine;

public final class StopCallEvent extends CallEvent {

    public static final StopCallEvent INSTANCE = new StopCallEvent();
}
