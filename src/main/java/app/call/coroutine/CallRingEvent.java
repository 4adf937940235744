/*
 * Call event carrying a single long call id, fixed at construction.
 */
package app.call.coroutine;

public final class CallRingEvent extends CallEvent {
    public final long callId;

    public CallRingEvent(long j) {
        this.callId = j;
    }
}
