/*
 * Receives a video call's info together with an event string describing what happened to that
 * call.
 */
package app.call.signal;

import app.event.VideoCallInfo;

public interface EventCallback {

    void onEvent(VideoCallInfo videoCallInfo, String event);
}
