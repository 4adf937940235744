/*
 * Stateless call event, used through its shared INSTANCE singleton.
 */
package app.call.coroutine;

public final class ResumeCallEvent extends CallEvent {

    public static final ResumeCallEvent INSTANCE = new ResumeCallEvent();
}
