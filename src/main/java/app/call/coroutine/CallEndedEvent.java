/*
 * Call event reporting a finished call with its VideoCallType and CallEndReason. Both fields are
 * set once in the constructor and never change.
 */
package app.call.coroutine;

import com.live.darling.data.model.call.CallEndReason;
import com.live.darling.libs.event.model.call.VideoCallType;

public final class CallEndedEvent extends CallEvent {
    public final VideoCallType callType;

    public final CallEndReason reason;

    public CallEndedEvent(VideoCallType videoCallType, CallEndReason callEndReason) {
        this.callType = videoCallType;
        this.reason = callEndReason;
    }
}
